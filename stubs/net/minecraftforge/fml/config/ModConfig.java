// Stand-in for ModConfig of Forge: the kinds of config file a mod registers.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        CLIENT
    }
}
