// Stand-in for the host's net.minecraft.core.component.DataComponentHolder.
package net.minecraft.core.component;

public interface DataComponentHolder {
    DataComponentMap getComponents();

    @javax.annotation.Nullable
    default <T> T get(DataComponentType<? extends T> type) { return getComponents().get(type); }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T v = get(type);
        return v != null ? v : fallback;
    }

    default boolean has(DataComponentType<?> type) { return getComponents().has(type); }
}
