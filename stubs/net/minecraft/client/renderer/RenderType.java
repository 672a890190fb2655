// Stand-in for the host's net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Compared by name and texture here; Minecraft's types carry full render state.
 */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType text(ResourceLocation texture) { return new RenderType("text", texture); }
    public static RenderType breezeEyes(ResourceLocation texture) { return new RenderType("breeze_eyes", texture); }
}
