// Stand-in for FormattedCharSequence of Minecraft: one line of text, as the font wraps it.
package net.minecraft.util;

/**
 * A plain string record here; the game's is an interface yielding styled characters.
 */
public record FormattedCharSequence(String text) {
}
