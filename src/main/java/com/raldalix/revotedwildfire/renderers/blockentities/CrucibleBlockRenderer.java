/*
 * Draws each crucible block entity by turning one shared shell part to the entity's rotation and
 * rendering it with the crucible texture in an entity cutout render type. The shell is baked once
 * when the renderer is built. render sets its yaw from the block entity's isActive flag and
 * getActiveRotation before every draw, so each crucible shows its own angle.
 */
package com.raldalix.revotedwildfire.renderers.blockentities;

import com.raldalix.revotedwildfire.blocks.blockentities.CrucibleBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the crucible's shell, turned by the block entity's rotation while it is active. The
 * geometry is a placeholder baked here, as no layer is registered for it.
 */
@OnlyIn(Dist.CLIENT)
public class CrucibleBlockRenderer implements BlockEntityRenderer<CrucibleBlockEntity> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("revotedwildfire", "textures/entity/crucible/base.png");
    /**
     * One part serves every crucible this renderer draws, so its yRot is written on each call
     * rather than kept per block.
     */
    private final ModelPart shell;

    public CrucibleBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.shell = createShellLayer().bakeRoot().getChild("shell");
    }

    public static LayerDefinition createShellLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The pivot sits 8 units along each axis, half a block in model units, so the shell turns
        // about the block's centre.
        meshdefinition.getRoot().addOrReplaceChild("shell", CubeListBuilder.create(), PartPose.offset(8.0f, 8.0f, 8.0f));
        // 32x16 is the texture size the shell's UVs map into.
        return LayerDefinition.create(meshdefinition, 32, 16);
    }

    @Override
    public void render(CrucibleBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // For example, activeRotation 40 and partialTick 0.5 give 40.5 × -0.0375 ≈ -1.52 radians.
        // The reset to 0 keeps an inactive crucible from taking the angle left on the shared part
        // by the last one drawn.
        this.shell.yRot = blockEntity.isActive ? blockEntity.getActiveRotation(partialTick) : 0.0f;
        this.shell.render(poseStack, buffer.getBuffer(RenderType.entityCutout(TEXTURE)), packedLight, packedOverlay);
    }
}
