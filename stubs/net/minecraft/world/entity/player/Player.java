// Stand-in for Player of Minecraft: attack strength that recovers after an attack, and Forge's forced pose.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;

public class Player extends LivingEntity {
    /** Ticks from an attack until the attack strength is full again. */
    private static final float ATTACK_DELAY = 10.0F;

    protected int ticksSinceAttack = (int) ATTACK_DELAY;
    protected Pose forcedPose;

    public float m_36403_(float partialTick) {
        return Math.min(1.0F, (ticksSinceAttack + partialTick) / ATTACK_DELAY);
    }

    public void resetAttackStrength() {
        ticksSinceAttack = 0;
    }

    public void setForcedPose(Pose pose) {
        this.forcedPose = pose;
    }
}
