// Stand-in for KeyboardInput of Minecraft: turns the movement keys into the player's movement input.
package net.minecraft.client.player;

import net.minecraft.client.Options;

public class KeyboardInput {
    private final Options options;
    public boolean f_108568_;
    public float forwardImpulse;
    public boolean jumping;

    public KeyboardInput(Options options) {
        this.options = options;
    }

    public void m_214106_(boolean moveSlowly, float slowFactor) {
        this.f_108568_ = options.f_92085_.m_90857_();
        // The forward flag is read once here, as the game does, which is the read the mod's mixin redirects.
        float forward = this.f_108568_ ? 1.0F : 0.0F;
        float back = options.f_92087_.m_90857_() ? 1.0F : 0.0F;
        // No sideways impulse here, unlike the game's left and right keys.
        this.forwardImpulse = (forward - back) * (moveSlowly ? slowFactor : 1.0F);
        this.jumping = options.f_92089_.m_90857_();
    }
}
