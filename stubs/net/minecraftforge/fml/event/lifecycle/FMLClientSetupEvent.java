// Stand-in for FMLClientSetupEvent of Forge: posted on the mod bus once the client has started.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
