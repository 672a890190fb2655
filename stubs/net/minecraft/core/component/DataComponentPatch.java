// Stand-in for the host's net.minecraft.core.component.DataComponentPatch.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    public static Builder builder() { return new Builder(); }

    /**
     * This builder lacks the game's remove, so built patches never mark a component removed.
     */
    public static class Builder {
        private final Map<DataComponentType<?>, Optional<?>> map = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, Optional.of(value)); return this; }
        public DataComponentPatch build() { return new DataComponentPatch(Map.copyOf(map)); }
    }
}
