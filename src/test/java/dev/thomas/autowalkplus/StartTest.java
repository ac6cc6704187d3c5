/*
 * Checks that starting a game, with no config file yet, adds the mod's four key mappings to the
 * options' list with O, I, P and left Alt as their keys, and writes the clicker settings file. The
 * scan code of 0 passed to m_90832_ is ignored by the KeyMapping used here.
 */
package dev.thomas.autowalkplus;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import dev.thomas.autowalkplus.client.ModKeyBindings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class StartTest {
    @Test
    void startRegistersTheFourKeysAndWritesTheClickerSettings(@TempDir Path dir) throws Exception {
        Game game = new Game(dir);

        assertTrue(game.client.f_91066_.keyMappings.containsAll(List.of(ModKeyBindings.walkToggle,
                ModKeyBindings.clickerToggle, ModKeyBindings.clickerGui, ModKeyBindings.crawlToggle)));
        assertTrue(ModKeyBindings.walkToggle.m_90832_(GLFW.GLFW_KEY_O, 0));
        assertTrue(ModKeyBindings.clickerToggle.m_90832_(GLFW.GLFW_KEY_I, 0));
        assertTrue(ModKeyBindings.clickerGui.m_90832_(GLFW.GLFW_KEY_P, 0));
        assertTrue(ModKeyBindings.crawlToggle.m_90832_(GLFW.GLFW_KEY_LEFT_ALT, 0));
        assertTrue(Files.exists(dir.resolve("config/autowalkplus-clicker.json")));
    }
}
