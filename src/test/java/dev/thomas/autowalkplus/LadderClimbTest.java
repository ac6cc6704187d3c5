/*
 * Exercises faster ladder climbing: the speed modifier set on the settings screen, separate
 * switches for climbing up and down, sneaking, and the multiplayer switch. The launcher's player
 * climbs by the fixed UP and DOWN amounts each tick, so every expected rise is that amount times
 * the modifier or 1.
 */
package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LadderClimbTest {
    // The stand-in player climbs 0.2 a tick with forward held and slides 0.15 a tick without.
    private static final double UP = 0.2;
    private static final double DOWN = -0.15;

    @TempDir
    Path dir;

    @Test
    void theLadderSpeedSetOnTheScreenClimbsThreeTimesAsFast() throws Exception {
        Game game = new Game(dir);
        // These screen clicks are expected to leave the modifier at 3.0, as the next line checks.
        game.run("join", "press p", "click 395 220", "click 320 342", "release p");
        assertEquals(3.0, AutoClickerConfig.LADDER_SPEED_MODIFIER.get());

        game.run("ladder on", "press w", "tick");
        // The game moves the player 0.2 and LadderClimbHelper adds (3 - 1) × 0.2 = 0.4, so the
        // rise is 0.6.
        assertEquals(3 * UP, rise(game), 1e-9);
        game.run("release w", "tick");
        // Sliding down the same way gives 3 × -0.15 = -0.45.
        assertEquals(3 * DOWN, rise(game), 1e-9);
    }

    @Test
    void eachDirectionHasItsOwnSwitchAndSneakingIsLeftAlone() throws Exception {
        Game game = new Game(dir);
        AutoClickerConfig.LADDER_SPEED_MODIFIER.set(3.0);
        AutoClickerConfig.LADDER_ALLOW_QUICK_ASCENSION.set(false);
        game.run("join", "ladder on", "press w", "tick");
        assertEquals(UP, rise(game), 1e-9);
        game.run("release w", "tick");
        assertEquals(3 * DOWN, rise(game), 1e-9);

        AutoClickerConfig.LADDER_ALLOW_QUICK_ASCENSION.set(true);
        AutoClickerConfig.LADDER_ALLOW_QUICK_DESCENSION.set(false);
        // No tick runs after the switches change; the tick inside rise already uses the new
        // values, so the slide is back to -0.15.
        assertEquals(DOWN, rise(game), 1e-9);
        // Sneaking with w held leaves the climb at its normal 0.2.
        game.run("press w", "press left_shift", "tick");
        assertEquals(UP, rise(game), 1e-9);
    }

    @Test
    void serversClimbAtTheNormalSpeedUnlessTheConfigFileAllowsThem() throws Exception {
        Game game = new Game(dir);
        AutoClickerConfig.LADDER_SPEED_MODIFIER.set(3.0);
        game.run("join server", "ladder on", "press w", "tick");
        assertEquals(UP, rise(game), 1e-9);

        // The file also sets the modifier, so the second game's result does not rest on the value
        // set earlier in this test.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("autowalkplus-client.toml"),
                "[FasterLadderClimbing]\nallowOnMultiplayer = true\nspeedModifier = 3.0\n");
        game = new Game(dir);
        game.run("join server", "ladder on", "press w", "tick");
        assertEquals(3 * UP, rise(game), 1e-9);
    }

    /** How far the player rises in one tick, after the tick that set its motion. */
    private static double rise(Game game) throws Exception {
        double before = game.position(1);
        game.run("tick");
        return game.position(1) - before;
    }
}
