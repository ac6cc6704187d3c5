/*
 * Exercises the auto-clicker end to end: each test builds a fresh Game in its own temporary
 * directory, changes the holdings through AutoWalkPlusMod's static getters, drives launcher
 * commands, and checks the printed output, the key states and the saved JSON file. Holdings are
 * changed only after the Game is built, because starting a game loads the settings file, and the
 * malformed-file test expects that load to bring back the defaults.
 */
package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import dev.thomas.autowalkplus.clicker.AutoClickerHolding;

import net.minecraft.client.KeyMapping;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoClickerTest {
    @TempDir
    Path dir;

    @Test
    void theIKeyHoldsTheActiveActionsDown() throws Exception {
        Game game = new Game(dir);
        AutoWalkPlusMod.getLeftClickHolding().setActive(true);
        KeyMapping attack = game.client.f_91066_.f_92096_;

        // The tick after the toggle is needed: the attack key is expected to be held only after
        // the clicker has run once.
        assertTrue(game.run("join", "press i", "release i", "tick").contains("action bar: Auto-clicker on"));
        assertTrue(attack.m_90857_());
        assertTrue(game.run("render").contains("Holding attack"));
        // Toggling off lets go of the attack key at once, with no tick in between.
        assertTrue(game.run("press i", "release i").contains("action bar: Auto-clicker off"));
        assertFalse(attack.m_90857_());
    }

    @Test
    void spammingPressesOnTheCounterAndAttacksOnEachPress() throws Exception {
        Game game = new Game(dir);
        AutoClickerHolding attack = AutoWalkPlusMod.getLeftClickHolding();
        attack.setActive(true);
        attack.setSpamming(true);
        attack.setSpeed(3);
        // Looking at a mob gives each press a living target, so the loop below can count "attack
        // LivingEntity" lines in the output.
        game.run("join", "look mob", "press i", "release i");

        StringBuilder downTicks = new StringBuilder();
        int attacks = 0;
        for (int tick = 1; tick <= 9; tick++) {
            attacks += count(game.run("tick"), "attack LivingEntity");
            downTicks.append(attack.getKey().m_90857_() ? 'D' : '.');
        }
        // At speed 3 the key is down on ticks 3, 6 and 9 only, and each of those downs is one
        // attack, so there are three attacks over nine ticks.
        assertEquals("..D..D..D", downTicks.toString());
        assertEquals(3, attacks);

        // At speed 0 the key flips every tick and attacks on each down.
        attack.setSpeed(0);
        // Over four ticks of flipping, the key goes down twice, so two attacks are expected.
        assertEquals(2, count(game.run("tick 4"), "attack LivingEntity"));
    }

    @Test
    void cooldownWaitsForFullStrengthAndMobModeOnlyHitsMobs() throws Exception {
        Game game = new Game(dir);
        AutoClickerHolding attack = AutoWalkPlusMod.getLeftClickHolding();
        attack.setActive(true);
        attack.setRespectCooldown(true);
        game.run("join", "look mob", "press i", "release i");
        // With the cooldown respected, 21 held ticks give only three attacks, not one per tick.
        assertEquals(3, count(game.run("tick 21"), "attack LivingEntity"));

        attack.setMobMode(true);
        // Mob mode sends no attack of any kind at a target that is not a mob, and it keeps the key
        // up.
        assertEquals(0, count(game.run("look thing", "tick 30"), "attack"));
        assertFalse(attack.getKey().m_90857_());
        // After the 30 idle ticks the first tick back on a mob attacks at once.
        assertEquals(1, count(game.run("look mob", "tick"), "attack LivingEntity"));
    }

    @Test
    void aScreenPausesTheUseHoldingAndTheIKeyResumesIt() throws Exception {
        Game game = new Game(dir);
        AutoClickerHolding use = AutoWalkPlusMod.getRightClickHolding();
        use.setActive(true);
        game.run("join", "press i", "release i", "tick", "press p", "release p");
        // Opening the settings screen pauses the use holding: it stops running and the HUD line
        // goes away.
        assertFalse(use.isRunning());
        assertFalse(game.run("render").contains("Holding use"));

        game.run("click 320 342", "tick");
        // Even after this click and a tick the key stays up; only the i toggle below brings the
        // paused holding back.
        assertFalse(use.getKey().m_90857_());
        assertTrue(game.run("press i", "release i").contains("Auto-clicker on"));
        game.run("tick");
        assertTrue(use.getKey().m_90857_());
        assertTrue(game.run("render").contains("Holding use"));
    }

    @Test
    void anEmptyOrMalformedSettingsFileOrOneWithANullJumpSectionKeepsTheDefaults() throws Exception {
        Path file = Files.createDirectories(dir.resolve("config")).resolve("autowalkplus-clicker.json");
        Files.writeString(file, "");
        new Game(dir);
        assertFalse(AutoWalkPlusMod.getLeftClickHolding().isActive());

        // The left-click section asks for active, yet the default is still expected, so a null
        // jump section discards the whole file and not just that section.
        Files.writeString(file, "{\"leftClick\":{\"active\":true},\"jump\":null}");
        new Game(dir);
        assertFalse(AutoWalkPlusMod.getLeftClickHolding().isActive());

        // The closing brace is missing, so this JSON cannot be parsed.
        Files.writeString(file, "{\"leftClick\":{\"active\":true}");
        new Game(dir);
        assertFalse(AutoWalkPlusMod.getLeftClickHolding().isActive());
    }

    @Test
    void theSettingsScreenChangesAreSavedAndLoadedAtTheNextStart() throws Exception {
        Game game = new Game(dir);
        // Before a world is joined, p opens no screen and prints nothing.
        assertEquals("", game.run("press p"), "no screen opens before a world is joined");
        game.run("release p", "join", "press p");

        String screen = game.run("click 120 50", "click 81 94", "move 120 138", "render");
        assertTrue(screen.contains("(120, 50) centred: Active: On"));
        assertTrue(screen.contains("(120, 94) centred: Speed: 3 ticks"));
        assertTrue(screen.contains("tooltip: With the cooldown on"));
        // The file is read while the screen is still open, so each change must be saved as it is
        // made.
        String saved = Files.readString(dir.resolve("config/autowalkplus-clicker.json"));
        assertTrue(saved.contains("\"active\":true") && saved.contains("\"cpt\":3"), saved);

        // A second game in the same directory loads the values the screen saved.
        new Game(dir);
        assertTrue(AutoWalkPlusMod.getLeftClickHolding().isActive());
        assertEquals(3, AutoWalkPlusMod.getLeftClickHolding().getSpeed());
    }

    /**
     * The limit of -1 keeps trailing empty pieces, so a match at the very end still counts; "a X b
     * X" split on "X" gives three pieces, that is two matches.
     */
    private static int count(String text, String line) {
        return text.split(line, -1).length - 1;
    }
}
