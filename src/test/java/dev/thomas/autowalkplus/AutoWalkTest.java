/*
 * Exercises auto-walk through launcher commands: toggling with the O key, the delay before
 * movement keys stop it, the ten-tick lockout after a stop, auto-sprint, what leaving a world
 * does, and riding. Each test starts a fresh Game in its own temporary directory and reads the
 * player's state or position from the printed output.
 */
package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoWalkTest {
    @TempDir
    Path dir;

    @Test
    void theOKeyWalksThePlayerForwardThroughTheMixin() throws Exception {
        Game game = new Game(dir);
        game.run("join", "press o", "release o", "tick 5");

        assertTrue(game.run("state").contains("forward impulse 1.0"));
        // Five ticks of walking forward are expected to move the player to z = 0.5.
        assertEquals(0.5, game.position(2), 1e-9);
        assertTrue(game.run("render").contains("Auto-walk on"));
        // Auto-jump is switched on while walking and, as the next test checks, turned off again
        // when walking stops.
        assertTrue(game.client.f_91066_.m_231812_().m_231551_());
    }

    @Test
    void movementKeysStopItOnlyAfterTheDelayBufferAndAutoJumpIsRestored() throws Exception {
        Game game = new Game(dir);
        // After ten ticks with w held, auto-walk is still on; it stops only during the next ten.
        game.run("join", "press o", "release o", "tick 5", "press w", "tick 10");
        assertTrue(AutoWalkPlusMod.isAutoWalkActive());

        game.run("tick 10");
        assertFalse(AutoWalkPlusMod.isAutoWalkActive());
        assertFalse(game.client.f_91066_.m_231812_().m_231551_());
        // Once w is released, the player stands still over the next three ticks.
        game.run("release w", "tick");
        double stopped = game.position(2);
        game.run("tick 3");
        assertEquals(stopped, game.position(2), 1e-9);
    }

    @Test
    void aToggleWithinTenTicksOfAStopIsIgnored() throws Exception {
        Game game = new Game(dir);
        // On, off, then nine ticks: the third toggle falls inside the ten-tick lockout after the
        // stop and is ignored, while one more tick lets the next toggle through.
        game.run("join", "press o", "release o", "press o", "release o", "tick 9", "press o", "release o");
        assertFalse(AutoWalkPlusMod.isAutoWalkActive());
        game.run("tick", "press o", "release o");
        assertTrue(AutoWalkPlusMod.isAutoWalkActive());

        // A stop in a world with a later game time does not hold back a toggle in the next one.
        game.run("tick 20", "press o", "release o", "leave", "join", "press o", "release o");
        assertTrue(AutoWalkPlusMod.isAutoWalkActive());
    }

    @Test
    void autoSprintHoldsTheSprintKeyOnlyWhileWalking() throws Exception {
        Game game = new Game(dir);
        AutoClickerConfig.TOGGLE_AUTO_SPRINT.set(true);
        game.run("join", "press o", "release o", "tick 2");
        assertTrue(game.client.f_91066_.f_92091_.m_90857_());
        assertTrue(game.run("state").contains("sprinting true"));

        // One tick after w is pressed, the sprint key is already up again.
        game.run("tick 20", "press w", "tick");
        assertFalse(game.client.f_91066_.f_92091_.m_90857_());
    }

    @Test
    void leavingTheWorldStopsItUnlessPersistIsOn() throws Exception {
        Game game = new Game(dir);
        game.run("join", "press o", "release o", "leave");
        assertFalse(AutoWalkPlusMod.isAutoWalkActive());
        assertFalse(game.client.f_91066_.m_231812_().m_231551_());
        // Leaving a server stops it the same way as leaving a single-player world.
        game.run("join server", "press o", "release o", "leave");
        assertFalse(AutoWalkPlusMod.isAutoWalkActive());

        AutoClickerConfig.TOGGLE_PERSIST_AUTO_RUN.set(true);
        // With persist on, walking starts again after rejoining and one tick, with no further
        // toggle.
        game.run("join", "press o", "release o", "leave", "join", "tick");
        assertTrue(AutoWalkPlusMod.isAutoWalkActive());
        assertTrue(game.run("state").contains("forward impulse 1.0"));
    }

    @Test
    void ridingKeepsTheForwardInputSetWhileItWalks() throws Exception {
        Game game = new Game(dir);
        // Riding alone leaves forward input off; only auto-walk sets it.
        game.run("join", "ride on", "tick");
        assertTrue(game.run("state").contains("forward input false"));

        game.run("press o", "release o", "tick");
        assertTrue(game.run("state").contains("forward input true"));
    }
}
