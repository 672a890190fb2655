// Stand-in for the host's net.neoforged.neoforge.registries.DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    public final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public Optional<Holder<R>> resolve() {
        Registry<R> registry = holder == null ? BuiltInRegistries.registry(ResourceKey.<R>createRegistryKey(key.registry())) : null;
        if (registry != null) {
            holder = registry.getHolder(key.location()).orElse(null);
        }
        return Optional.ofNullable(holder);
    }

    @Override public boolean isBound() { return resolve().isPresent(); }
    @Override public R value() { return resolve().orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key)).value(); }
    @SuppressWarnings("unchecked") @Override public T get() { return (T) value(); }
    public ResourceLocation getId() { return key.location(); }
    @Override public ResourceKey<R> getKey() { return key; }
    @Override public boolean is(TagKey<R> tag) { return resolve().map(h -> h.is(tag)).orElse(false); }
    @Override public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
