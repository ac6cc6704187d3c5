// Stand-in for Pose of Minecraft: how an entity holds its body.
package net.minecraft.world.entity;

/**
 * Three poses only; the game has more, such as sleeping and fall flying.
 */
public enum Pose {
    STANDING,
    CROUCHING,
    SWIMMING
}
