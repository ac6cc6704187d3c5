package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dev.thomas.autowalkplus.clicker.AutoClickerHolding;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TranslationTest {
    /**
     * Matches a translation key left untranslated, such as a word starting with autowalkplus. or
     * key.
     */
    private static final Pattern RAW_KEY = Pattern.compile("\\b(autowalkplus|key)\\.[a-z_.]+");
    /**
     * Each centred screen label prints as "(x, y) centred: Label: "; the two groups give the spot
     * to hover.
     */
    private static final Pattern CONTROL = Pattern.compile("\\((\\d+), (\\d+)\\) centred: .+: ");

    /**
     * Collects everything the game prints, from startup to the HUD, the action-bar messages, the
     * settings screen with each tooltip and the closing messages, and requires that none of it
     * holds a raw translation key.
     */
    @Test
    void theHudTheMessagesAndTheSettingsScreenShowNoRawKey(@TempDir Path dir) throws Exception {
        Game game = new Game(dir);
        for (AutoClickerHolding holding : new AutoClickerHolding[] {AutoWalkPlusMod.getLeftClickHolding(),
                AutoWalkPlusMod.getRightClickHolding(), AutoWalkPlusMod.getJumpHolding()}) {
            holding.setActive(true);
        }
        StringBuilder shown = new StringBuilder(game.startOutput);
        shown.append(game.run("join", "press o", "release o", "press i", "release i", "press left_alt", "release left_alt",
                "tick", "render"));
        assertTrue(shown.toString().contains("Holding jump"));

        String screen = game.run("press p", "release p", "render");
        shown.append(screen);
        Matcher control = CONTROL.matcher(screen);
        int hovered = 0;
        // Hovering each control must show a tooltip, and that tooltip text is checked too.
        while (control.find()) {
            String help = game.run("move " + control.group(1) + " " + control.group(2), "render");
            assertTrue(help.contains("tooltip: "), control.group());
            shown.append(help);
            hovered++;
        }
        // At least 20 controls must have been found, so a label format that no longer matches
        // cannot pass with nothing checked.
        assertTrue(hovered >= 20);
        shown.append(game.run("click 320 342", "press i", "release i", "press left_alt", "release left_alt"));

        assertFalse(RAW_KEY.matcher(shown).find(), shown.toString());
    }
}
