package com.raldalix.revotedwildfire.renderers.blockentities;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.init.BlockStatePropertyInit;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Quaternionf;

/**
 * Shows the mob about to come out, spinning inside the spawner, while the spawner is open.
 */
@OnlyIn(Dist.CLIENT)
public class FrenzySpawnerBlockRenderer implements BlockEntityRenderer<FrenzySpawnerBlockEntity> {
    private final EntityRenderDispatcher entityRenderer;

    public FrenzySpawnerBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.entityRenderer = context.getEntityRenderer();
    }

    @Override
    public void render(FrenzySpawnerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (blockEntity.getLevel() == null || blockEntity.spawnType == null || blockEntity.getBlockState().getValue(BlockStatePropertyInit.FRENZY_SPAWNER_STATE) != 2) return;
        // The shown entity is made once per spawn type and kept on the block entity.
        if (blockEntity.renderEntity == null || blockEntity.renderEntity.getType() != blockEntity.spawnType) {
            blockEntity.renderEntity = blockEntity.spawnType.create(blockEntity.getLevel());
        }
        Entity entity = blockEntity.renderEntity;
        if (entity == null) return;

        // Shrunk like a spawner's mob, so anything wider or taller than a block still fits.
        float scale = 0.53125f / Math.max(1.0f, Math.max(entity.getBbWidth(), entity.getBbHeight()));
        // rotLerp takes the short way across the wrap at 180 degrees.
        float spin = Mth.rotLerp(partialTick, blockEntity.previousSpin, blockEntity.currentSpin);
        poseStack.pushPose();
        poseStack.translate(0.5f, 0.2f, 0.5f);
        poseStack.mulPose(new Quaternionf().rotationY((float) Math.toRadians(spin)));
        poseStack.scale(scale, scale, scale);
        this.entityRenderer.render(entity, 0.0, 0.0, 0.0, 0.0f, partialTick, poseStack, buffer, packedLight);
        poseStack.popPose();
    }
}
