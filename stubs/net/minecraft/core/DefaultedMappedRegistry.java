// Stand-in for the host's net.minecraft.core.DefaultedMappedRegistry.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;

    /**
     * Takes no lifecycle or intrusive-holder flag, unlike the game's constructor.
     */
    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    @Nullable @Override public T get(@Nullable ResourceLocation id) { return getOptional(id).orElseGet(() -> getOptional(defaultKey).orElse(null)); }

    @Override
    public ResourceLocation getKey(T value) {
        ResourceLocation id = super.getKey(value);
        return id == null ? defaultKey : id;
    }
}
