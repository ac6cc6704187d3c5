// Stand-in for Minecraft of Minecraft: the game client, with the host calls that the launcher's commands drive.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final int GUI_WIDTH = 640;
    private static final int GUI_HEIGHT = 360;
    private static Minecraft instance;

    public final File f_91069_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public MultiPlayerGameMode f_91072_;
    public Screen f_91080_;
    public HitResult f_91077_;
    private final Window window = new Window(1L);
    private boolean singleplayer;
    private int mouseX;
    private int mouseY;

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
        GLFW.KEYBOARD.clear();
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public boolean m_91091_() {
        return singleplayer;
    }

    public void m_91152_(Screen screen) {
        if (screen != null) {
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen));
            // As in the game, controls held down are let go when a screen opens.
            f_91066_.keyMappings.forEach(mapping -> mapping.m_7249_(false));
        }
        this.f_91080_ = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public void joinWorld(boolean singleplayer) {
        this.singleplayer = singleplayer;
        this.f_91073_ = new ClientLevel();
        this.f_91072_ = new MultiPlayerGameMode();
        this.f_91074_ = new LocalPlayer(f_91066_);
    }

    /**
     * The screen set to null stays empty in this stub, unlike the game, whose m_91152_ opens the
     * title screen when no level is loaded.
     */
    public void leaveWorld() {
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        this.f_91074_ = null;
        this.f_91073_ = null;
        this.f_91072_ = null;
        m_91152_(null);
    }

    /**
     * Between Forge's start and end tick events this stub only advances the level time and the
     * player; unlike the game, it does not tick the open screen.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) {
            f_91073_.gameTime++;
            f_91074_.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Draws the HUD while in a world, then the open screen. */
    public void render() {
        GuiGraphics graphics = new GuiGraphics();
        if (f_91073_ != null) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        }
        if (f_91080_ != null) {
            f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0F);
        }
    }

    /** A key press is a click for the controls only while no screen is open; Forge hears it either way. */
    public void key(int key, boolean down) {
        if (down) {
            GLFW.KEYBOARD.add(key);
        } else {
            GLFW.KEYBOARD.remove(key);
        }
        if (f_91080_ == null || !down) {
            f_91066_.keyMappings.stream().filter(mapping -> mapping.m_90832_(key, 0)).forEach(mapping -> mapping.press(down));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE));
    }

    /** A button press goes to the widget under the mouse while a screen is open, else to the controls. */
    public void mouseButton(int button, boolean down) {
        if (f_91080_ != null) {
            if (down) {
                f_91080_.mouseClicked(mouseX, mouseY);
            }
        } else {
            f_91066_.keyMappings.stream().filter(mapping -> mapping.m_90830_(button)).forEach(mapping -> mapping.press(down));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton(button, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE));
    }

    public void moveMouse(int x, int y) {
        this.mouseX = x;
        this.mouseY = y;
    }

    @Override
    public String toString() {
        StringBuilder state = new StringBuilder(f_91074_ == null ? "not in a world" : f_91074_.toString());
        state.append("\nkeys down:");
        f_91066_.keyMappings.stream().filter(KeyMapping::m_90857_).forEach(mapping -> state.append(' ').append(Language.get(mapping.getName())));
        state.append("\nauto-jump ").append(f_91066_.m_231812_().m_231551_());
        state.append("\nscreen ").append(f_91080_ == null ? "none" : f_91080_.getClass().getSimpleName());
        return state.toString();
    }
}
