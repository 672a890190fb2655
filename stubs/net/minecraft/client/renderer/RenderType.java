// Stand-in for the host's net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A render type is named by its kind and keeps its texture; equal kind and texture give equal types. */
public record RenderType(String name, ResourceLocation texture) {
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
    public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType text(ResourceLocation texture) { return new RenderType("text", texture); }
    public static RenderType breezeEyes(ResourceLocation texture) { return new RenderType("breeze_eyes", texture); }
}
