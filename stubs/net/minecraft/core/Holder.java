// Stand-in for the host's net.minecraft.core.Holder.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    @Nullable
    default ResourceKey<T> getKey() { return null; }

    default boolean isBound() { return true; }

    default boolean is(ResourceLocation id) { return getKey() != null && getKey().location().equals(id); }

    default boolean is(ResourceKey<T> key) { return getKey() == key; }

    /**
     * Looks the tag up in the built-in registry; the game checks tags bound on a Reference and
     * answers false for any Direct holder.
     */
    default boolean is(TagKey<T> tag) {
        Registry<T> registry = BuiltInRegistries.registry(tag.registry());
        return registry != null && registry.getTag(tag).map(set -> set.contains(this)).orElse(false);
    }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        @Nullable
        private T value;

        public Reference(ResourceKey<T> key, @Nullable T value) {
            this.key = key;
            this.value = value;
        }

        public void bindValue(T value) { this.value = value; }
        public ResourceKey<T> key() { return key; }
        @Override public ResourceKey<T> getKey() { return key; }
        @Override public boolean isBound() { return value != null; }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
