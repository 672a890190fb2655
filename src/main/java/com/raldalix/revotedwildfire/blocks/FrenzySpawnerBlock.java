/*
 * Directional block backed by a ticking FrenzySpawnerBlockEntity. Placing it sets ALWAYS_ACTIVE
 * and turns its front toward the placer. Only while ALWAYS_ACTIVE is true do spawn eggs add their
 * entity type to the block entity's spawnables and ominous bottles store their amplifier in
 * OMEN_LEVEL. The item tooltip reads a "Spawnables" string list from the stack's block-entity data
 * and lists the entity names it can resolve, or shows fixed description lines if none resolve.
 * Rotation and mirroring change only ORIENTATION.
 */
package com.raldalix.revotedwildfire.blocks;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.raldalix.revotedwildfire.init.BlockStatePropertyInit;
import com.google.common.collect.Lists;
import com.mojang.serialization.MapCodec;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.OminousBottleItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class FrenzySpawnerBlock extends BaseEntityBlock {

    /**
     * Built from block properties alone; codec() hands it to the base class.
     */
    public static final MapCodec<FrenzySpawnerBlock> CODEC = simpleCodec(FrenzySpawnerBlock::new);

    private static final IntegerProperty FRENZY_SPAWNER_STATE = BlockStatePropertyInit.FRENZY_SPAWNER_STATE;
    private static final EnumProperty<FrontAndTop> ORIENTATION = BlockStateProperties.ORIENTATION;
    private static final BooleanProperty ALWAYS_ACTIVE = BlockStatePropertyInit.ALWAYS_ACTIVE;
    private static final BooleanProperty SPAWNS_WILDFIRES = BlockStatePropertyInit.SPAWNS_WILDFIRES;
    private static final IntegerProperty OMEN_LEVEL = BlockStatePropertyInit.OMEN_LEVEL;

    public FrenzySpawnerBlock(Properties pProperties) {
        super(pProperties);
        // Starting values for every property. getStateForPlacement overrides ALWAYS_ACTIVE to true
        // and sets ORIENTATION for a player-placed block. Each property set here must also be
        // registered in createBlockStateDefinition, or setValue throws.
        this.registerDefaultState(this.stateDefinition.any().setValue(ORIENTATION, FrontAndTop.NORTH_UP).setValue(ALWAYS_ACTIVE, false).setValue(SPAWNS_WILDFIRES, false).setValue(OMEN_LEVEL, 0).setValue(FRENZY_SPAWNER_STATE, 0));
    }

    @Override
    protected MapCodec<FrenzySpawnerBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // createTickerHelper returns this ticker only when the requested type is FRENZY_SPAWNER,
        // and null otherwise. No side check is made, so the block entity ticks on both client and
        // server.
        return createTickerHelper(pBlockEntityType, BlockEntityTypeInit.FRENZY_SPAWNER.get(),
                (level, blockPos, blockState, blockEntity) -> FrenzySpawnerBlockEntity.tick(level, blockPos, blockState, blockEntity));
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new FrenzySpawnerBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The front is the reverse of where the placer looks. Looking north gives front SOUTH with
        // top UP, while looking straight down gives front UP, with the top then taken from the
        // placer's horizontal facing.
        Direction front = pContext.getNearestLookingDirection().getOpposite();

        Direction top = switch (front) {
            case DOWN -> pContext.getHorizontalDirection().getOpposite();
            case UP -> pContext.getHorizontalDirection();
            case NORTH -> Direction.UP;
            case SOUTH -> Direction.UP;
            case WEST -> Direction.UP;
            case EAST -> Direction.UP;
        };
        // Every player-placed block is ALWAYS_ACTIVE, which enables the item interactions in
        // useItemOn.
        return this.defaultBlockState().setValue(ALWAYS_ACTIVE, true).setValue(ORIENTATION, FrontAndTop.fromFrontAndTop(front, top));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState state, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Both branches require ALWAYS_ACTIVE and a FrenzySpawnerBlockEntity at the position.
        // Creative players keep the item while others lose one, and CONSUME stops further handling
        // of the use.
        if (state.getValue(ALWAYS_ACTIVE) && pStack.getItem() instanceof SpawnEggItem spawnEggItem && pLevel.getBlockEntity(pPos) instanceof FrenzySpawnerBlockEntity frenzySpawnerBlockEntity) {
            frenzySpawnerBlockEntity.spawnables.add(spawnEggItem.getType(pStack));
            if (!pPlayer.isCreative()) pStack.shrink(1);
            pPlayer.swing(pHand);
            return ItemInteractionResult.CONSUME;
        }
        else if (state.getValue(ALWAYS_ACTIVE) && pStack.getItem() instanceof OminousBottleItem&& pLevel.getBlockEntity(pPos) instanceof FrenzySpawnerBlockEntity) {
            // The bottle's amplifier, or 0 when the stack lacks that component, replaces
            // OMEN_LEVEL. setValue throws for a value outside the property's allowed range, and
            // setBlockAndUpdate pushes the new state to clients and neighbours.
            pLevel.setBlockAndUpdate(pPos, state.setValue(OMEN_LEVEL, pStack.getOrDefault(DataComponents.OMINOUS_BOTTLE_AMPLIFIER, 0)));
            if (!pPlayer.isCreative()) pStack.shrink(1);
            pPlayer.swing(pHand);
            return ItemInteractionResult.CONSUME;
        }
        // Any other item, or a block that isn't ALWAYS_ACTIVE, gets the default use behaviour.
        return super.useItemOn(pStack, state, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pTooltipContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        super.appendHoverText(pStack, pTooltipContext, pTooltipComponents, pTooltipFlag);

        // A stack with at least one resolvable spawnable shows only those names. Otherwise the
        // tooltip shows two gray-and-blue description pairs, each after a blank line, with the
        // blue line indented by a space.
        List<Component> displays = getSpawnEntityDisplayNames(pStack);
        if (!displays.isEmpty()) {
            pTooltipComponents.addAll(displays);
        } else {
            pTooltipComponents.add(CommonComponents.EMPTY);
            pTooltipComponents.add(Component.translatable("block.revotedwildfire.frenzy_spawner.desc1").withStyle(ChatFormatting.GRAY));
            pTooltipComponents.add(CommonComponents.space().append(Component.translatable("block.revotedwildfire.frenzy_spawner.desc2").withStyle(ChatFormatting.BLUE)));

            pTooltipComponents.add(CommonComponents.EMPTY);

            pTooltipComponents.add(Component.translatable("block.revotedwildfire.frenzy_spawner.desc3").withStyle(ChatFormatting.GRAY));
            pTooltipComponents.add(CommonComponents.space().append(Component.translatable("block.revotedwildfire.frenzy_spawner.desc4").withStyle(ChatFormatting.BLUE)));
        }
    }

    @Nullable
    static List<Component> getSpawnEntityDisplayNames(ItemStack pStack) {
        // Stacks without block-entity data read as an empty tag, which yields no keys and an empty
        // result.
        CompoundTag compoundtag = pStack.getOrDefault(DataComponents.BLOCK_ENTITY_DATA, CustomData.EMPTY).getUnsafe();
        List<ResourceLocation> keys = getEntityKeys(compoundtag);
        List<Component> results = Lists.newArrayList();
        for (ResourceLocation key : keys) {
            // Ids that fail to parse come back null from tryParse and are skipped, as are ids
            // that name no registered entity type.
            if (key != null)
                BuiltInRegistries.ENTITY_TYPE.getOptional(key).map(entityType -> Component.translatable(entityType.getDescriptionId()).withStyle(ChatFormatting.GRAY)).ifPresent(results::add);
        }
        return results;
    }

    @Nullable
    private static List<ResourceLocation> getEntityKeys(CompoundTag pNbt) {
        // Order and duplicates are kept as stored. An absent or non-list "Spawnables" entry gives
        // an empty list, and an id that fails to parse is added as null for the caller to skip.
        List<ResourceLocation> results = Lists.newArrayList();
        // 8 is the string tag type
        for (Tag entry : pNbt.getList("Spawnables", 8)) {
            results.add(ResourceLocation.tryParse(entry.getAsString()));
        }
        return results;
    }
    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // BaseEntityBlock renders nothing by default; MODEL draws the block's baked model.
        return RenderShape.MODEL;
    }

    @Override
    protected BlockState rotate(BlockState pState, Rotation pRot) {
        // The rotation's octahedral group turns front and top together, so a block facing NORTH
        // rotated clockwise by 90 degrees faces EAST.
        return pState.setValue(ORIENTATION, pRot.rotation().rotate(pState.getValue(ORIENTATION)));
    }

    @Override
    protected BlockState mirror(BlockState pState, Mirror pMirror) {
        // Mirroring likewise reflects front and top through the mirror's octahedral group, leaving
        // every other property unchanged.
        return pState.setValue(ORIENTATION, pMirror.rotation().rotate(pState.getValue(ORIENTATION)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(ORIENTATION, FRENZY_SPAWNER_STATE, ALWAYS_ACTIVE, SPAWNS_WILDFIRES, OMEN_LEVEL);
    }
}
