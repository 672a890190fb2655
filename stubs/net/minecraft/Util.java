// Stand-in for the host's net.minecraft.Util.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    public static String makeDescriptionId(String kind, ResourceLocation id) { return kind + "." + id.getNamespace() + "." + id.getPath().replace('/', '.'); }
}
