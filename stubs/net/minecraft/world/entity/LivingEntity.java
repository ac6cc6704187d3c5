// Stand-in for LivingEntity of Minecraft: an entity that lives, such as a mob or a player.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    /** Set by the host's ladder command. */
    public boolean onClimbable;

    /**
     * A set flag here; the game checks the block at the entity's feet.
     */
    public boolean m_6147_() {
        return onClimbable;
    }
}
