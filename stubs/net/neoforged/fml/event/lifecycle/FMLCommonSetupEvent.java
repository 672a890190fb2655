// Stand-in for the host's net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Unlike NeoForge's setup event, this one has no enqueueWork for deferring work to the main
 * thread.
 */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    public final ModContainer container;

    public FMLCommonSetupEvent(ModContainer container) {
        this.container = container;
    }
}
