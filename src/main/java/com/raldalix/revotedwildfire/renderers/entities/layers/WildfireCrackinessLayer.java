/*
 * Overlays a crack texture on the Wildfire, picking the texture from the entity's crackiness
 * level. It draws only when the entity is visible and its level is not NONE. It draws only the one
 * shield chosen by WildfireRenderer.currentShield, because that call hides the body, the rods and
 * the other shields on the model shared with the parent renderer.
 */
package com.raldalix.revotedwildfire.renderers.entities.layers;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.models.entities.WildfireModel;
import com.raldalix.revotedwildfire.renderers.entities.WildfireRenderer;
import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Crackiness;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WildfireCrackinessLayer extends RenderLayer<Wildfire, WildfireModel<Wildfire>> {
    /**
     * Holds entries for LOW, MEDIUM and HIGH only. NONE is filtered out before the lookup, so get
     * returns a texture on every path that reaches it.
     */
    private static final Map<Crackiness.Level, ResourceLocation> resourceLocations = ImmutableMap.of(
            Crackiness.Level.LOW,
            ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/wildfire_crackiness_low.png"),
            Crackiness.Level.MEDIUM,
            ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/wildfire_crackiness_medium.png"),
            Crackiness.Level.HIGH,
            ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/wildfire_crackiness_high.png")
    );

    public WildfireCrackinessLayer(RenderLayerParent<Wildfire, WildfireModel<Wildfire>> parent) {
        super(parent);
    }

    public void render(
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            Wildfire entity,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        if (!entity.isInvisible()) {
            Crackiness.Level crackiness = entity.getCrackiness();
            if (crackiness != Crackiness.Level.NONE) {
                ResourceLocation resourcelocation = resourceLocations.get(crackiness);
                // Drawn translucent with no hurt overlay, so the cracks keep their own colors.
                // Afterwards the shared model keeps only this shield visible until the renderer's
                // next reactivate call.
                WildfireRenderer.currentShield(getParentModel(), entity.getRemainingShields()).renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(resourcelocation)), packedLight, OverlayTexture.NO_OVERLAY);
            }
        }
    }


}
