// Stand-in for GLFW of GLFW: the key constants the mod uses and a keyboard that glfwGetKey reads.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_KEY_SPACE = 32;
    public static final int GLFW_KEY_I = 73;
    public static final int GLFW_KEY_O = 79;
    public static final int GLFW_KEY_P = 80;
    public static final int GLFW_KEY_S = 83;
    public static final int GLFW_KEY_W = 87;
    public static final int GLFW_KEY_LEFT_SHIFT = 340;
    public static final int GLFW_KEY_LEFT_CONTROL = 341;
    public static final int GLFW_KEY_LEFT_ALT = 342;
    public static final int GLFW_KEY_RIGHT_CONTROL = 345;
    public static final int GLFW_MOUSE_BUTTON_LEFT = 0;
    public static final int GLFW_MOUSE_BUTTON_RIGHT = 1;

    /** The keys held down on the stand-in keyboard; the host sets them from its commands. */
    public static final Set<Integer> KEYBOARD = new HashSet<>();

    /**
     * Ignores window; GLFW reads the given window's key state.
     */
    public static int glfwGetKey(long window, int key) {
        return KEYBOARD.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }
}
