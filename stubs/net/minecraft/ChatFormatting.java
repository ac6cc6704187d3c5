// Stand-in for ChatFormatting of Minecraft: the colours a text can be shown in.
package net.minecraft;

/**
 * Only three colours here; the game's enum has all sixteen and the styles.
 */
public enum ChatFormatting {
    AQUA,
    GREEN,
    RED
}
