// Stand-in for the host's net.minecraft.core.component.DataComponentType.
package net.minecraft.core.component;

/** Stand-in: named by its minecraft id. */
public record DataComponentType<T>(String name) {
}
