// Stand-in for the host's net.minecraft.core.component.PatchedDataComponentMap.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;

public class PatchedDataComponentMap implements DataComponentMap {
    @Nullable
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    public PatchedDataComponentMap(@Nullable DataComponentMap prototype) {
        this.prototype = prototype;
        // Copies the prototype's entries up front, so later prototype changes are not seen; the
        // game's map keeps only a patch and reads through to its prototype.
        if (prototype != null) prototype.keySet().forEach(t -> values.put(t, prototype.get(t)));
    }

    @Nullable @SuppressWarnings("unchecked") @Override public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }
    @Override public Set<DataComponentType<?>> keySet() { return values.keySet(); }
    @Nullable @SuppressWarnings("unchecked") public <T> T remove(DataComponentType<? extends T> type) { return (T) values.remove(type); }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, @Nullable T value) { return value == null ? remove(type) : (T) values.put(type, value); }

    @SuppressWarnings("unchecked")
    public void applyPatch(DataComponentPatch patch) { patch.map().forEach((t, v) -> set((DataComponentType<Object>) t, v.orElse(null))); }

    public DataComponentPatch asPatch() {
        Map<DataComponentType<?>, Optional<?>> diff = new HashMap<>();
        values.forEach((t, v) -> { if (prototype == null || !Objects.equals(prototype.get(t), v)) diff.put(t, Optional.of(v)); });
        if (prototype != null) prototype.keySet().forEach(t -> { if (!values.containsKey(t)) diff.put(t, Optional.empty()); });
        return new DataComponentPatch(diff);
    }

    @Override public boolean equals(Object o) { return o instanceof PatchedDataComponentMap m && m.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
