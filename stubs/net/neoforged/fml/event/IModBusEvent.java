// Stand-in for the host's net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
