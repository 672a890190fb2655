// Stand-in for the host's net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions.
package net.neoforged.neoforge.client.extensions.common;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() { };

    IClientFluidTypeExtensions LAVA = new IClientFluidTypeExtensions() { };
    IClientFluidTypeExtensions WATER = new IClientFluidTypeExtensions() {
        @Override
        public ResourceLocation getRenderOverlayTexture(Minecraft mc) { return ResourceLocation.withDefaultNamespace("textures/misc/underwater.png"); }
    };

    Map<FluidType, IClientFluidTypeExtensions> BY_TYPE = new HashMap<>(Map.of(NeoForgeMod.LAVA_TYPE.value(), LAVA, NeoForgeMod.WATER_TYPE.value(), WATER));

    static IClientFluidTypeExtensions of(FluidType type) { return BY_TYPE.getOrDefault(type, DEFAULT); }

    default ResourceLocation getRenderOverlayTexture(Minecraft mc) { return null; }

    default void renderOverlay(Minecraft mc, PoseStack poseStack) {
        ResourceLocation texture = getRenderOverlayTexture(mc);
        if (texture == null) return;
        VertexConsumer buffer = mc.renderBuffers().bufferSource().getBuffer(RenderType.text(texture));
        // Draws one faint quad with the text render type, while NeoForge's default passes the
        // texture to vanilla's screen-effect fluid renderer.
        for (int i = 0; i < 4; i++) buffer.addVertex(poseStack.last(), i == 1 || i == 2 ? 1 : -1, i < 2 ? -1 : 1, -0.5F).setColor(1.0F, 1.0F, 1.0F, 0.1F);
    }
}
