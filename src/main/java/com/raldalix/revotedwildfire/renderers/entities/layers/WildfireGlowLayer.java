/*
 * Adds an emissive glow pass over the whole Wildfire. While the Wildfire is hurt with shield
 * health left, it adds a second pass over its current shield. The glow uses the breezeEyes render
 * type with the glow texture, built once in a static field. Both passes share one vertex consumer
 * and the parent model.
 */
package com.raldalix.revotedwildfire.renderers.entities.layers;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.models.entities.WildfireModel;
import com.raldalix.revotedwildfire.renderers.entities.WildfireRenderer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WildfireGlowLayer extends RenderLayer<Wildfire, WildfireModel<Wildfire>> {
    private static final RenderType TEXTURE = RenderType.breezeEyes(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/wildfire_glow.png"));

    public WildfireGlowLayer(RenderLayerParent<Wildfire, WildfireModel<Wildfire>> parent) {
        super(parent);
    }

    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Wildfire entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.isInvisible()) {
            VertexConsumer vertexconsumer = buffer.getBuffer(TEXTURE);
            WildfireModel<Wildfire> model = getParentModel();
            // The overlay is NO_OVERLAY when the shield just broke without bypassing damage, when
            // the entity is neither hurt nor dying, or when shield health is above zero without
            // bypassing damage; otherwise 3 is passed. Example: hurtTime 5, shield health 10, no
            // bypass and no fresh break gives NO_OVERLAY.
            model.renderToBuffer(poseStack, vertexconsumer, packedLight, ((entity.justBrokeShield && !entity.tookBypassingDamage) || (entity.hurtTime <= 0 && entity.deathTime <= 0) || (!(entity.getShieldHealth() <= 0.0f) && !entity.tookBypassingDamage) ? OverlayTexture.NO_OVERLAY : 3));

            // In that same example this condition holds, so the current shield is redrawn with
            // overlay 3. This leaves only that shield visible on the shared model until reactivate
            // runs.
            if ((!entity.justBrokeShield || entity.tookBypassingDamage) && entity.hurtTime > 0 && entity.getShieldHealth() > 0.0f) {
                WildfireRenderer.currentShield(model, entity.getRemainingShields()).renderToBuffer(poseStack, vertexconsumer, packedLight, 3);
            }
        }
    }
}
