// Stand-in for GuiGraphics of Minecraft: draws nothing, but prints each text it is asked to draw, with its position.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    /**
     * Prints only and ignores the colour; the game's drawString also returns the drawn width.
     */
    public void m_280430_(Font font, Component text, int x, int y, int color) {
        System.out.printf("(%d, %d) %s%n", x, y, text);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        System.out.printf("(%d, %d) centred: %s%n", centerX, y, text);
    }

    public void m_280245_(Font font, List<FormattedCharSequence> lines, int mouseX, int mouseY) {
        for (int i = 0; i < lines.size(); i++) {
            System.out.printf("(%d, %d) tooltip: %s%n", mouseX, mouseY + i * 10, lines.get(i).text());
        }
    }

    /** Fills are not text, so nothing is printed. */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
    }

    /** Textures are not text, so nothing is printed. */
    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v,
                          int width, int height, int textureWidth, int textureHeight) {
    }
}
