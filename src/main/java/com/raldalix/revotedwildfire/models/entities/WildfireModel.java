/*
 * Builds the Wildfire model from six named parts. createBodyLayer defines them, and the
 * constructor looks them up by the same names in the baked root, so a name changed in one place
 * and not the other fails at construction. setupAnim poses only the rods each frame.
 * renderToBuffer then draws every part in one fixed list order, with the light, overlay and colour
 * it was given.
 */
package com.raldalix.revotedwildfire.models.entities;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The Wildfire's parts. Its geometry is a blank placeholder; the renderer and its layers switch the
 * parts' visible flags to pick what is drawn.
 */
@OnlyIn(Dist.CLIENT)
public class WildfireModel<T extends Wildfire> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "wildfire"), "main");
    public final ModelPart body;
    public final ModelPart rods;
    public final ModelPart shield1;
    public final ModelPart shield2;
    public final ModelPart shield3;
    public final ModelPart shield4;
    /**
     * Fixed draw order for renderToBuffer; List.of makes the list unmodifiable.
     */
    private final List<ModelPart> parts;

    public WildfireModel(ModelPart root) {
        this.body = root.getChild("body");
        this.rods = root.getChild("rods");
        this.shield1 = root.getChild("shield1");
        this.shield2 = root.getChild("shield2");
        this.shield3 = root.getChild("shield3");
        this.shield4 = root.getChild("shield4");
        // Built after every field is set, so the list holds the same part objects the public
        // fields expose and any flag set through a field shows up when drawing.
        this.parts = List.of(body, rods, shield1, shield2, shield3, shield4);
    }

    /**
     * Each part is an empty cube list at the origin with no rotation; 64x64 is the texture size
     * any UVs would map into.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // These names must match the getChild calls in the constructor one for one.
        for (String name : List.of("body", "rods", "shield1", "shield2", "shield3", "shield4")) {
            partdefinition.addOrReplaceChild(name, CubeListBuilder.create(), PartPose.ZERO);
        }
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * yRot is never wrapped and keeps growing with ageInTicks, for example 6.3 radians at tick 63.
     * No other part is posed here.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The rods circle the body, a full turn every 63 ticks.
        this.rods.yRot = ageInTicks * 0.1f;
    }

    /**
     * Parts are drawn one after another into the same buffer, with nothing pushed or popped
     * between them.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // ModelPart.render skips parts whose visible flag is off.
        for (ModelPart part : parts) {
            part.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
    }
}
