package dev.thomas.autowalkplus.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Owns the {@link KeyMapping} instances and the keypress event routing.
 */
public final class ModKeyBindings {
    /**
     * These are null until register runs. consumeKey and consumeMouse skip null mappings, so
     * earlier events are ignored.
     */
    public static KeyMapping walkToggle;
    public static KeyMapping clickerToggle;
    public static KeyMapping clickerGui;
    public static KeyMapping crawlToggle;

    private ModKeyBindings() {}

    public static void register(RegisterKeyMappingsEvent event) {
        walkToggle = new KeyMapping("key.autowalkplus.walk", GLFW.GLFW_KEY_O, "key.categories.autowalkplus");
        clickerToggle = new KeyMapping("key.autowalkplus.clicker", GLFW.GLFW_KEY_I, "key.categories.autowalkplus");
        clickerGui = new KeyMapping("key.autowalkplus.gui", GLFW.GLFW_KEY_P, "key.categories.autowalkplus");
        crawlToggle = new KeyMapping("key.autowalkplus.crawl", GLFW.GLFW_KEY_LEFT_ALT, "key.categories.autowalkplus");

        event.register(walkToggle);
        event.register(clickerToggle);
        event.register(clickerGui);
        event.register(crawlToggle);
    }

    public static void handleKeyPress(InputEvent.Key event, KeyHandler handler) {
        // Only the initial press counts; repeat and release actions are dropped.
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }
        // Each mapping is checked independently, so several mappings bound to the same key or
        // button all fire on one event.
        if (consumeKey(walkToggle, event.getKey(), event.getScanCode())) {
            handler.onWalkToggle();
        }
        if (consumeKey(clickerToggle, event.getKey(), event.getScanCode())) {
            handler.onClickerToggle();
        }
        if (consumeKey(clickerGui, event.getKey(), event.getScanCode())) {
            handler.onClickerGui();
        }
        if (consumeKey(crawlToggle, event.getKey(), event.getScanCode())) {
            handler.onCrawlToggle();
        }
    }

    public static void handleMousePress(InputEvent.MouseButton event, KeyHandler handler) {
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }
        int button = event.getButton();
        if (consumeMouse(walkToggle, button)) {
            handler.onWalkToggle();
        }
        if (consumeMouse(clickerToggle, button)) {
            handler.onClickerToggle();
        }
        if (consumeMouse(clickerGui, button)) {
            handler.onClickerGui();
        }
        if (consumeMouse(crawlToggle, button)) {
            handler.onCrawlToggle();
        }
    }

    private static boolean consumeKey(KeyMapping mapping, int key, int scanCode) {
        // Short-circuiting means m_90859_ is called only on a mapping whose key matched, never on
        // the others.
        return mapping != null && mapping.m_90832_(key, scanCode) && mapping.m_90859_();
    }

    private static boolean consumeMouse(KeyMapping mapping, int button) {
        return mapping != null && mapping.m_90830_(button) && mapping.m_90859_();
    }

    /** Dispatch target for key and mouse presses. All but {@code onWalkToggle} default to no-ops. */
    public interface KeyHandler {
        void onWalkToggle();

        default void onClickerToggle() {}

        default void onClickerGui() {}

        default void onCrawlToggle() {}
    }
}
