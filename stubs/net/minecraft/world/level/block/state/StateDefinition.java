// Stand-in for the host's net.minecraft.world.level.block.state.StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public final O owner;
    public final List<Property<?>> properties;
    private final Function<Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    StateDefinition(O owner, List<Property<?>> properties, Function<Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
        return get(values);
    }

    /**
     * States are built lazily here, on first request, and cached by their value map, unlike
     * Minecraft, which builds every value combination when the definition is created.
     */
    S get(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> factory.apply(Collections.unmodifiableMap(v))); }

    public static class Builder<O, S> {
        public final O owner;
        public final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }
        /**
         * Skips Minecraft's duplicate-property check.
         */
        public Builder<O, S> add(Property<?>... added) { properties.addAll(List.of(added)); return this; }
        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(owner, properties, factory); }
    }
}
