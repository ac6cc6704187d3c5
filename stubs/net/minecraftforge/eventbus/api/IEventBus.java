// Stand-in for IEventBus of Forge: the mod bus and the game bus that listeners join.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Forge's post returns a boolean.
 */
public interface IEventBus {
    /** Joins every public method marked with @SubscribeEvent, by the type of its one parameter. */
    void register(Object target);

    /** Joins one listener, for the event type its lambda or method reference takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Hands the event to every listener whose type it is. */
    void post(Event event);
}
