// Stand-in for Entity of Minecraft: something in the world with a position and a motion.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    protected Vec3 position = Vec3.ZERO;
    protected Vec3 deltaMovement = Vec3.ZERO;
    protected Pose pose = Pose.STANDING;
    protected boolean sprinting;
    protected boolean shiftKeyDown;
    /** Set by the host's ride command. */
    public boolean passenger;

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_6478_(MoverType type, Vec3 movement) {
        // Added with no collision, unlike the game's move.
        position = position.add(movement);
    }

    public boolean m_20159_() {
        return passenger;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }
}
