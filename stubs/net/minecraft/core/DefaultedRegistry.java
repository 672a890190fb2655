// Stand-in for the host's net.minecraft.core.DefaultedRegistry.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
