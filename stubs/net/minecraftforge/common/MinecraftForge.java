// Stand-in for MinecraftForge of Forge: holds the game's event bus.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Forge's field is final.
 */
public class MinecraftForge {
    /** Replaced by the launcher for each new game, so listeners of an earlier game hear nothing. */
    public static IEventBus EVENT_BUS = new EventBus();
}
