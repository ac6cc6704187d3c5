// Stand-in for HitResult of Minecraft: what the crosshair is on.
package net.minecraft.world.phys;

/**
 * Empty here; the game's carries a hit location and a type.
 */
public abstract class HitResult {
}
