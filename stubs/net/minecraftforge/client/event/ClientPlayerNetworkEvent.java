// Stand-in for ClientPlayerNetworkEvent of Forge: LoggingOut is posted on the client when it leaves any world.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    /**
     * Carries no player or connection, unlike Forge's.
     */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
