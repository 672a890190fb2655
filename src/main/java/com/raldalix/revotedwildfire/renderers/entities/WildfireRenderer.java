/*
 * Draws the Wildfire mob on the client from a baked model with a shadow radius of 1.0, then stacks
 * a glow layer and a crackiness layer on top. Both layers hide model parts through currentShield
 * so they can redraw a single shield. They share this renderer's model, so render calls reactivate
 * first. That way each frame starts with the body, the rods and all four shields visible.
 */
package com.raldalix.revotedwildfire.renderers.entities;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.models.entities.WildfireModel;
import com.raldalix.revotedwildfire.renderers.entities.layers.WildfireCrackinessLayer;
import com.raldalix.revotedwildfire.renderers.entities.layers.WildfireGlowLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WildfireRenderer extends MobRenderer<Wildfire, WildfireModel<Wildfire>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/wildfire.png");

    public WildfireRenderer(EntityRendererProvider.Context context) {
        super(context, new WildfireModel<>(context.bakeLayer(WildfireModel.LAYER_LOCATION)), 1.0F);
        // Layers run in the order they are added, so the glow pass draws before the crackiness
        // pass each frame.
        this.addLayer(new WildfireGlowLayer(this));
        this.addLayer(new WildfireCrackinessLayer(this));
    }

    @Override
    public void render(Wildfire entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        WildfireModel<Wildfire> model = this.getModel();
        // This must run before super.render. Otherwise, parts a layer hid during the previous
        // frame would stay hidden in the base pass.
        reactivate(model);
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Hides every part, then shows at most one shield, chosen by the count of remaining shields: 4
     * shows shield4, 3 shows shield2, 2 shows shield3 and 1 shows shield1. Any other value leaves
     * the whole model hidden. Returns the same mutated model so the caller can render it directly.
     */
    public static WildfireModel<Wildfire> currentShield(WildfireModel<Wildfire> model, int shield) {
        model.body.visible = false;
        model.rods.visible = false;
        model.shield1.visible = false;
        model.shield2.visible = false;
        model.shield3.visible = false;
        model.shield4.visible = false;
        if (shield == 4) {
            model.shield4.visible = true;
        } else if (shield == 3) {
            model.shield2.visible = true;
        } else if (shield == 2) {
            model.shield3.visible = true;
        } else if (shield == 1) {
            model.shield1.visible = true;
        }
        return model;
    }

    /**
     * Undoes any currentShield call by making every part visible again on the shared model.
     */
    public static WildfireModel<Wildfire> reactivate(WildfireModel<Wildfire> model) {
        model.body.visible = true;
        model.rods.visible = true;
        model.shield1.visible = true;
        model.shield2.visible = true;
        model.shield3.visible = true;
        model.shield4.visible = true;
        return model;
    }

    public ResourceLocation getTextureLocation(Wildfire entity) {
        return TEXTURE;
    }
}
