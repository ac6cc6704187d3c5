// Stand-in for Options of Minecraft: the game's controls, with their default keys, and the auto-jump option.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

/**
 * Keeps the controls in a growable list; the game holds them in an array.
 */
public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("forward", GLFW.GLFW_KEY_W, "movement");
    public final KeyMapping f_92087_ = new KeyMapping("back", GLFW.GLFW_KEY_S, "movement");
    public final KeyMapping f_92089_ = new KeyMapping("jump", GLFW.GLFW_KEY_SPACE, "movement");
    public final KeyMapping f_92090_ = new KeyMapping("sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "movement");
    public final KeyMapping f_92091_ = new KeyMapping("sprint", GLFW.GLFW_KEY_LEFT_CONTROL, "movement");
    public final KeyMapping f_92096_ = KeyMapping.mouse("attack", GLFW.GLFW_MOUSE_BUTTON_LEFT);
    public final KeyMapping f_92095_ = KeyMapping.mouse("use", GLFW.GLFW_MOUSE_BUTTON_RIGHT);
    /** Every control, the game's and those that mods register. */
    public final List<KeyMapping> keyMappings = new ArrayList<>(
            List.of(f_92085_, f_92087_, f_92089_, f_92090_, f_92091_, f_92096_, f_92095_));
    private final OptionInstance<Boolean> autoJump = new OptionInstance<>(false);

    public OptionInstance<Boolean> m_231812_() {
        return autoJump;
    }
}
