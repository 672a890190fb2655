// Stand-in for the host's net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable T get(@Nullable ResourceLocation id);

    @Nullable
    default T get(@Nullable ResourceKey<T> key) { return get(key == null ? null : key.location()); }

    Optional<T> getOptional(@Nullable ResourceLocation id);

    @Nullable ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    default boolean containsKey(ResourceLocation id) { return getOptional(id).isPresent(); }

    Set<ResourceLocation> keySet();

    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return getHolder(key.location()).orElseThrow(() -> new IllegalStateException("Missing key: " + key)); }

    Holder.Reference<T> holder(ResourceKey<T> key);

    Holder<T> wrapAsHolder(T value);

    Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

    Stream<TagKey<T>> getTagNames();

    HolderSet.Named<T> getOrCreateTag(TagKey<T> tag);

    default void bindTag(TagKey<T> tag, List<Holder<T>> holders) { getOrCreateTag(tag).bind(holders); }

    /**
     * add is this stub's own; the game writes through WritableRegistry.register instead.
     */
    Holder.Reference<T> add(ResourceKey<T> key, T value);

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) { return registry.add(key, value); }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) { return registry.add(ResourceKey.create(registry.key(), id), value); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        ((Registry) registry).add(ResourceKey.create((ResourceKey) registry.key(), id), value);
        return value;
    }

    static <T> T register(Registry<? super T> registry, String id, T value) { return register(registry, ResourceLocation.withDefaultNamespace(id), value); }
}
