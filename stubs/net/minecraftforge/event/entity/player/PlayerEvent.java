// Stand-in for PlayerEvent of Forge: PlayerLoggedOutEvent is posted when the player leaves a world.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    public static class PlayerLoggedOutEvent extends PlayerEvent {
    }
}
