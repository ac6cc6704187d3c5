package dev.thomas.autowalkplus.clicker;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import dev.thomas.autowalkplus.config.AutoClickerConfig;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;

/**
 * Reads and writes {@code config/autowalkplus-clicker.json}.
 *
 * <p>On any I/O problem or malformed file the currently-loaded config is kept.
 */
public final class ClickerConfigStorage {
    private static final Gson GSON = new Gson();
    private static final String CONFIG_FILE_NAME = "autowalkplus-clicker.json";

    private AutoClickerConfig config;

    public ClickerConfigStorage(AutoClickerConfig defaultConfig) {
        this.config = defaultConfig;
    }

    public AutoClickerConfig getConfig() {
        return config;
    }

    public void load() {
        Path configFile = configFilePath();

        // A missing file is created, along with its directories, and the in-memory config is
        // written to it. If creation fails, the stack trace is printed and save is still
        // attempted.
        if (!Files.exists(configFile)) {
            try {
                Files.createDirectories(configFile.getParent());
                Files.createFile(configFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            save();
            return;
        }

        try (FileReader reader = new FileReader(configFile.toFile())) {
            AutoClickerConfig loaded = GSON.fromJson(reader, AutoClickerConfig.class);
            // A null result, such as from an empty file, or a config without a jump section, is
            // discarded and the current config stays.
            if (loaded != null && loaded.getJump() != null) {
                this.config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try (FileWriter writer = new FileWriter(configFilePath().toFile())) {
            GSON.toJson(config, writer);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Path configFilePath() {
        return Paths.get(Minecraft.m_91087_().f_91069_.getPath(), "config", CONFIG_FILE_NAME);
    }
}
