// Stand-in for Dist of Forge: the physical side a member belongs to.
package net.minecraftforge.api.distmarker;

/**
 * Only CLIENT; Forge also has DEDICATED_SERVER.
 */
public enum Dist {
    CLIENT
}
