// Stand-in for the host's net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public synchronized Holder.Reference<T> add(ResourceKey<T> entryKey, T value) {
        Holder.Reference<T> ref = holder(entryKey);
        // A key may be added again with the same value, and a value under a second key, both of
        // which the game's registry rejects.
        if (ref.isBound() && ref.value() != value) throw new IllegalStateException("Duplicate registration " + entryKey);
        ref.bindValue(value);
        byValue.put(value, ref);
        return ref;
    }

    @Override
    public synchronized Holder.Reference<T> holder(ResourceKey<T> entryKey) {
        return byId.computeIfAbsent(entryKey.location(), id -> new Holder.Reference<>(entryKey, null));
    }

    @Override public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)).filter(Holder::isBound); }
    @Override public Optional<T> getOptional(@Nullable ResourceLocation id) { return getHolder(id).map(Holder::value); }
    @Nullable @Override public T get(@Nullable ResourceLocation id) { return getOptional(id).orElse(null); }
    @Override public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key); }
    @Nullable @Override public ResourceLocation getKey(T value) { return getResourceKey(value).map(ResourceKey::location).orElse(null); }
    @Override public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }
    @Override public Set<ResourceLocation> keySet() { return byId.keySet().stream().filter(this::containsKey).collect(Collectors.toCollection(LinkedHashSet::new)); }
    @Override public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
    @Override public Stream<TagKey<T>> getTagNames() { return tags.keySet().stream(); }
    @Override public synchronized HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, HolderSet.Named::new); }
    @Override public Iterator<T> iterator() { return keySet().stream().map(this::get).iterator(); }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
