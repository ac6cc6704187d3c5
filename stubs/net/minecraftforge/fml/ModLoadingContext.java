// Stand-in for ModLoadingContext of Forge: keeps the client config spec that the mod registers.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    /**
     * ModConfig.Type has only CLIENT here, the one kind the mod registers. The launcher reads this
     * spec's file from the game directory once the mod is constructed.
     */
    public ForgeConfigSpec clientConfig;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Keeps one spec, ignoring type; Forge keeps each.
        this.clientConfig = spec;
    }
}
