// Stand-in for ClientLevel of Minecraft: the world the player is in, with its game time.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long gameTime;

    public long m_46467_() {
        return gameTime;
    }
}
