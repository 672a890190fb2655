/*
 * Renders item stacks by drawing one cached CrucibleBlockEntity through the block entity render
 * dispatcher, so the item looks like the placed block. renderByItem ignores the stack and display
 * context, and every stack it gets draws the same crucible.
 */
package com.raldalix.revotedwildfire.renderers.items;

import com.raldalix.revotedwildfire.blocks.blockentities.CrucibleBlockEntity;
import com.raldalix.revotedwildfire.init.BlockInit;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the crucible item as its block entity, through the block entity's own renderer. Only
 * CrucibleItem hands its stacks here.
 */
@OnlyIn(Dist.CLIENT)
public class WDYVFBlockEntityWithoutLevelRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Kept here so renderByItem can reach the dispatcher given to the constructor.
     */
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    /**
     * Built lazily and reused for every stack. It sits at BlockPos.ZERO and is never ticked, so
     * isActive stays false and the shell is drawn unturned.
     */
    private CrucibleBlockEntity crucible;

    public WDYVFBlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
        super(blockEntityRenderDispatcher, entityModelSet);
        this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Made on first use, when the crucible block is surely registered.
        if (this.crucible == null) this.crucible = new CrucibleBlockEntity(BlockPos.ZERO, BlockInit.CRUCIBLE.get().defaultBlockState());
        // renderItem draws the entity with the item's light and overlay, through the renderer
        // registered for its type.
        this.blockEntityRenderDispatcher.renderItem(this.crucible, poseStack, buffer, packedLight, packedOverlay);
    }
}
