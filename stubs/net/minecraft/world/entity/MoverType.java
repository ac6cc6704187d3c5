// Stand-in for MoverType of Minecraft: what moves an entity.
package net.minecraft.world.entity;

/**
 * Only SELF here; the game also has PLAYER, PISTON, SHULKER_BOX and SHULKER.
 */
public enum MoverType {
    SELF
}
