/*
 * Defines the crucible block: a block with a block entity, whose outline is a small cube at the
 * centre and whose look comes entirely from a block-entity renderer. newBlockEntity attaches a
 * CrucibleBlockEntity to each placed block. getTicker hooks CrucibleBlockEntity.tick in for the
 * crucible's registered type only. The codec rebuilds the block from its properties alone.
 */
package com.raldalix.revotedwildfire.blocks;

import com.raldalix.revotedwildfire.blocks.blockentities.CrucibleBlockEntity;
import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CrucibleBlock extends BaseEntityBlock {

    /**
     * simpleCodec carries nothing but the block properties, which matches a constructor that only
     * passes them up.
     */
    public static final MapCodec<CrucibleBlock> CODEC = simpleCodec(CrucibleBlock::new);
    /**
     * A 6x6x6 cube in the middle of the block, as a conduit's.
     */
    protected static final VoxelShape SHAPE = Block.box(5.0, 5.0, 5.0, 11.0, 11.0, 11.0);

    public CrucibleBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected MapCodec<CrucibleBlock> codec() {
        return CODEC;
    }

    /**
     * createTickerHelper gives null when the asked type is not the crucible's, so no other block
     * entity type gets this ticker.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Ticks on both sides: the server does the work, the client the particles and rotation.
        return createTickerHelper(pBlockEntityType, BlockEntityTypeInit.CRUCIBLE.get(), CrucibleBlockEntity::tick);
    }

    /**
     * Called for each placed crucible, so every position holds its own entity with its own tick
     * count, rotation and frame list.
     */
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new CrucibleBlockEntity(pPos, pState);
    }

    /**
     * Every state and context gets the same small cube, so clicks and outlines only hit the
     * centre, not the full block.
     */
    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // The block entity renderer draws it.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
