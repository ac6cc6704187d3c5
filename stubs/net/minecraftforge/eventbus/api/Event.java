// Stand-in for Event of Forge: the base type of everything posted on an event bus.
package net.minecraftforge.eventbus.api;

/**
 * Lacks Forge's cancel and result state.
 */
public class Event {
}
