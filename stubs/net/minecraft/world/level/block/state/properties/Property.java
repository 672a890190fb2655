// Stand-in for the host's net.minecraft.world.level.block.state.properties.Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Compares by identity here, while Minecraft's Property is equal by name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
    public final String name;
    public final Class<T> clazz;
    public final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values) { this.name = name; this.clazz = clazz; this.values = List.copyOf(values); }
    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }
    public String getName(T value) { return value.toString(); }
    @Override
    public String toString() { return name; }
}
