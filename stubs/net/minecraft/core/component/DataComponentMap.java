// Stand-in for the host's net.minecraft.core.component.DataComponentMap.
package net.minecraft.core.component;

import java.util.Set;
import javax.annotation.Nullable;

public interface DataComponentMap {
    DataComponentMap EMPTY = new PatchedDataComponentMap(null);

    @Nullable <T> T get(DataComponentType<? extends T> type);

    Set<DataComponentType<?>> keySet();

    default boolean has(DataComponentType<?> type) { return get(type) != null; }

    static Builder builder() { return new Builder(); }

    class Builder {
        private final PatchedDataComponentMap map = new PatchedDataComponentMap(EMPTY);

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) { map.set(type, value); return this; }
        /**
         * Returns the builder's own map, so later set calls change it; the game's build gives a
         * separate map.
         */
        public DataComponentMap build() { return map; }
    }
}
