// Stand-in for AbstractSliderButton of Minecraft: a widget holding a value from 0 to 1, set from where it is clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    @Override
    public void onClick(double mouseX) {
        // Full width here; the game's slider leaves 4 pixels at each end.
        this.f_93577_ = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        m_5697_();
        m_5695_();
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();
}
