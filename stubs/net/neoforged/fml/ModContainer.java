// Stand-in for the host's net.neoforged.fml.ModContainer.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;

public class ModContainer {
    public final String modId;
    public final IEventBus eventBus;
    public Object mod;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }


}
