// Stand-in for KeyMapping of Minecraft: a named control bound to a keyboard key or a mouse button.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final boolean mouse;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this(name, key, false);
    }

    private KeyMapping(String name, int key, boolean mouse) {
        this.name = name;
        this.key = key;
        this.mouse = mouse;
    }

    /** The game's attack and use controls are bound to mouse buttons. */
    public static KeyMapping mouse(String name, int button) {
        return new KeyMapping(name, button, true);
    }

    public boolean m_90857_() {
        return down;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }

    /**
     * Ignores the scan code, unlike the game, which matches on it for unknown keys.
     */
    public boolean m_90832_(int key, int scanCode) {
        return !mouse && this.key == key;
    }

    public boolean m_90830_(int button) {
        return mouse && this.key == button;
    }

    /** True once for each press that has not been taken yet. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** What the game does when the bound key goes down or up: a press also counts a click. */
    public void press(boolean down) {
        m_7249_(down);
        if (down) {
            clickCount++;
        }
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }
}
