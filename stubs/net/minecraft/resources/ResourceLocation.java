// Stand-in for the host's net.minecraft.resources.ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import javax.annotation.Nullable;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(s -> {
        ResourceLocation id = tryParse(s);
        return id == null ? Codec.fail("Not a valid resource location: " + s) : DataResult.success(id);
    }, ResourceLocation::toString);

    public ResourceLocation {
        // Throws IllegalArgumentException, where the game throws its own
        // ResourceLocationException.
        if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9/._-] character in id " + getNamespace + ":" + getPath);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    public static ResourceLocation parse(String id) {
        int i = id.indexOf(':');
        return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
    }

    @Nullable
    public static ResourceLocation tryParse(@Nullable String id) {
        try {
            return id == null ? null : parse(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
