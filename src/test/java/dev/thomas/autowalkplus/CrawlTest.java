/*
 * Exercises crawling: the left Alt key as a toggle or a hold, the Shift+Ctrl mode, cancelling with
 * Shift, and turning the feature off. Each test starts a fresh Game, changes config values after
 * it is built, and reads the pose and flags from the printed state.
 */
package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrawlTest {
    @TempDir
    Path dir;

    @Test
    void theLeftAltKeyMakesTheSprintingPlayerCrawl() throws Exception {
        Game game = new Game(dir);
        // Holding w and left control makes the player sprint before crawl is tried.
        game.run("join", "press w", "press left_control", "tick");
        assertTrue(game.run("state").contains("sprinting true"));

        // The toggle stops sprinting at once, before any tick, while the swimming pose appears
        // only after the next tick.
        assertTrue(game.run("press left_alt", "release left_alt").contains("action bar: Crawl on"));
        assertTrue(game.run("state").contains("sprinting false"));
        game.run("tick");
        assertTrue(game.run("state").contains("pose SWIMMING"));
        assertTrue(game.run("render").contains("Crawling"));

        assertTrue(game.run("press left_alt", "release left_alt", "tick").contains("action bar: Crawl off"));
        assertTrue(game.run("state").contains("pose STANDING"));
    }

    @Test
    void inHoldModeItCrawlsOnlyWhileTheKeyIsHeld() throws Exception {
        Game game = new Game(dir);
        // With toggle mode off, the key works as a hold.
        AutoClickerConfig.CRAWL_TOGGLE_MODE.set(false);
        game.run("join", "press left_alt", "tick");
        assertTrue(game.run("state").contains("pose SWIMMING"));
        game.run("release left_alt", "tick");
        assertTrue(game.run("state").contains("pose STANDING"));
    }

    @Test
    void shiftCtrlTogglesOncePerPressAndShiftAloneCancels() throws Exception {
        Game game = new Game(dir);
        AutoClickerConfig.CRAWL_USE_SHIFT_CTRL.set(true);
        game.run("join", "press left_alt", "release left_alt", "tick");
        // In Shift+Ctrl mode the Alt key toggles nothing.
        assertFalse(AutoWalkPlusMod.isCrawlActive(), "the crawl key is ignored in Shift+Ctrl mode");

        // Holding both keys over two ticks turns crawl on once and does not flip it back on the
        // second tick.
        game.run("press left_control", "press left_shift", "tick 2");
        assertTrue(AutoWalkPlusMod.isCrawlActive());
        // Shift is still held after control is let go, and that alone cancels crawl on the next
        // tick.
        game.run("release left_control", "tick");
        assertFalse(AutoWalkPlusMod.isCrawlActive());
    }

    @Test
    void shiftCancelsInKeyModeAndDisablingDropsCrawl() throws Exception {
        Game game = new Game(dir);
        // In key mode, Shift held for a tick cancels a crawl turned on with Alt.
        game.run("join", "press left_alt", "release left_alt", "tick", "press left_shift", "tick");
        assertFalse(AutoWalkPlusMod.isCrawlActive());

        game.run("release left_shift", "press left_alt", "release left_alt");
        assertTrue(AutoWalkPlusMod.isCrawlActive());
        // Turning the feature off drops an active crawl on the next tick, and the Alt key no
        // longer starts one.
        AutoClickerConfig.CRAWL_ENABLED.set(false);
        game.run("tick", "press left_alt", "release left_alt", "tick");
        assertFalse(AutoWalkPlusMod.isCrawlActive());
        assertTrue(game.run("state").contains("pose STANDING"));
    }
}
