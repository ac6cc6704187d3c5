// Stand-in for ResourceLocation of Minecraft: the path of a game resource, such as a texture.
package net.minecraft.resources;

public class ResourceLocation {
    private final String path;

    /**
     * Kept as given; the game splits off a namespace and rejects invalid characters.
     */
    public ResourceLocation(String path) {
        this.path = path;
    }
}
