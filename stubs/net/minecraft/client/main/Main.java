// Stand-in for Main of Minecraft: the launcher, which loads one mod as Forge would and then reads commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;
import org.tomlj.Toml;
import org.tomlj.TomlArray;

public final class Main {
    private Main() {
    }

    /** Arguments: the mod's class, then the game directory (default run). */
    public static void main(String[] args) throws Exception {
        // Minecraft's launcher takes named options; here the mod class comes first and the game
        // directory, run by default, second.
        Minecraft client = start(args[0], new File(args.length > 1 ? args[1] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Standard input replaces the window: each line runs as one command until input ends or a
        // line reads quit.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                command(client, line.trim());
            } catch (NoSuchFieldException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("bad command: " + line);
            }
        }
    }

    /** Starts a fresh game in the directory with the mod loaded, as Forge does up to client setup. */
    public static Minecraft start(String modClassName, File gameDirectory) throws Exception {
        Minecraft client = new Minecraft(gameDirectory);
        MinecraftForge.EVENT_BUS = new EventBus();
        Class<?> modClass = Class.forName(modClassName);
        Mod mod = modClass.getAnnotation(Mod.class);
        // Only this class is loaded, and only if some META-INF/mods.toml on the class path
        // declares its id; Forge instead finds mods by scanning.
        if (mod == null || !declaresMod(mod.value())) {
            throw new IllegalStateException(modClassName + " is not a mod that META-INF/mods.toml declares");
        }
        Language.load(mod.value());
        IEventBus modEventBus = new EventBus();
        FMLJavaModLoadingContext.modEventBus = modEventBus;
        modClass.getConstructor().newInstance();

        ForgeConfigSpec clientConfig = ModLoadingContext.get().clientConfig;
        Path configFile = gameDirectory.toPath().resolve("config").resolve(mod.value() + "-client.toml");
        // With no file, values keep their defaults and none is written, unlike Forge, which
        // creates the file.
        if (clientConfig != null && Files.exists(configFile)) {
            clientConfig.load(configFile);
        }

        int vanillaMappings = client.f_91066_.keyMappings.size();
        modEventBus.post(new RegisterKeyMappingsEvent(client.f_91066_));
        for (KeyMapping mapping : client.f_91066_.keyMappings.subList(vanillaMappings, client.f_91066_.keyMappings.size())) {
            System.out.println("key mapping: " + Language.get(mapping.getName()) + " = " + keyName(mapping.getKey()));
        }
        modEventBus.post(new FMLClientSetupEvent());
        return client;
    }

    private static boolean declaresMod(String modId) throws IOException {
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (InputStream in = url.openStream()) {
                TomlArray mods = Toml.parse(in).getArray("mods");
                for (int i = 0; mods != null && i < mods.size(); i++) {
                    if (modId.equals(mods.getTable(i).getString("modId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void command(Minecraft client, String line) throws Exception {
        if (line.isEmpty()) {
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "join" -> client.joinWorld(words.length == 1);
            case "leave" -> client.leaveWorld();
            // E.g. press w reads GLFW_KEY_W; an unknown name throws NoSuchFieldException, which
            // main reports as a bad command.
            case "press", "release" -> client.key(GLFW.class.getField("GLFW_KEY_" + words[1].toUpperCase()).getInt(null),
                    words[0].equals("press"));
            case "mouse" -> client.mouseButton(words[1].equals("left") ? GLFW.GLFW_MOUSE_BUTTON_LEFT : GLFW.GLFW_MOUSE_BUTTON_RIGHT,
                    words[2].equals("press"));
            case "move" -> client.moveMouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "click" -> {
                client.moveMouse(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                client.mouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, true);
                client.mouseButton(GLFW.GLFW_MOUSE_BUTTON_LEFT, false);
            }
            case "look" -> client.f_91077_ = switch (words[1]) {
                case "mob" -> new EntityHitResult(new LivingEntity());
                case "thing" -> new EntityHitResult(new Entity());
                default -> null;
            };
            case "ladder", "ride" -> {
                if (client.f_91074_ == null) {
                    System.out.println("join a world first");
                } else if (words[0].equals("ladder")) {
                    client.f_91074_.onClimbable = words[1].equals("on");
                } else {
                    client.f_91074_.passenger = words[1].equals("on");
                }
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    client.tick();
                }
            }
            case "render" -> client.render();
            case "state" -> System.out.println(client);
            default -> System.out.println("unknown command: " + line);
        }
    }

    private static String keyName(int key) throws IllegalAccessException {
        for (var field : GLFW.class.getFields()) {
            if (field.getName().startsWith("GLFW_KEY_") && field.getType() == int.class && field.getInt(null) == key) {
                return field.getName().substring("GLFW_KEY_".length()).toLowerCase();
            }
        }
        return String.valueOf(key);
    }
}
