// Stand-in for the host's net.minecraft.core.RegistryCodecs.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.List;
import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        Codec<ResourceLocation> ids = ResourceLocation.CODEC;
        return Codec.plain(v -> {
            // Resolves against the built-in registry for registryKey, throwing
            // NullPointerException if absent; the game's codec uses the lookup in its RegistryOps.
            Registry<E> registry = Objects.requireNonNull(BuiltInRegistries.registry(registryKey));
            if (v instanceof String s && s.startsWith("#")) return ids.read(s.substring(1)).map(id -> registry.getOrCreateTag(TagKey.create(registryKey, id)));
            return (v instanceof List<?> ? ids.listOf() : ids.xmap(id -> List.of(id), l -> l.get(0))).read(v)
                    .map(l -> new Direct<>(l.stream().<Holder<E>>map(id -> registry.holder(ResourceKey.create(registryKey, id))).toList(), !(v instanceof List<?>)));
        }, set -> {
            if (set instanceof HolderSet.Named<E> named) return "#" + named.key().location();
            List<String> list = set.stream().map(h -> h.getKey().location().toString()).toList();
            return set instanceof Direct<E> d && d.single ? list.get(0) : list;
        });
    }

    record Direct<E>(List<Holder<E>> contents, boolean single) implements HolderSet<E> {
    }
}
