/*
 * Extends Minecraft's Nether fortress generation through Mixin. Two static initializers add four
 * weighted entries each to the castle and bridge piece tables. An injection into the piece factory
 * lets the generator build the mod's own piece classes when one of them is picked. Nested mixins
 * hook the tail of several vanilla pieces' postProcess to add frenzy spawners, air openings,
 * fences, caged fire and occasional chests after the vanilla blocks are in place. Each spawner
 * placement follows one pattern: place the block, find its block entity inside the current
 * bounding box, fill its spawnable list, and on a ServerLevel send a block update to clients.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.init.BlockInit;
import com.raldalix.revotedwildfire.init.BlockStatePropertyInit;
import com.raldalix.revotedwildfire.structures.WDYVFNetherFortressPieces;
import com.raldalix.revotedwildfire.util.FrenzyUtils;
import com.google.common.collect.Lists;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * Static members here act on NetherFortressPieces itself. The two weight tables and the factory
 * hook therefore belong to the vanilla class, not to any single piece instance.
 */
@Mixin(NetherFortressPieces.class)
public abstract class NetherFortressPiecesMixin {

    /**
     * Shadows the castle table. Its initializer rebuilds the array with four more entries, so code
     * that reads CASTLE_PIECE_WEIGHTS afterwards sees the longer array.
     */
    @Shadow
    @Final
    static NetherFortressPieces.PieceWeight[] CASTLE_PIECE_WEIGHTS = revotedwildfire_addExtraCastlePieces();

    /**
     * Reads the castle table by its field name. The body should never run; reaching the
     * AssertionError means the accessor was not applied to this method.
     */
    @Accessor("CASTLE_PIECE_WEIGHTS")
    public static NetherFortressPieces.PieceWeight[] revotedwildfire_getCastlePieceWeights() {
        throw new AssertionError();
    }

    // Appends extra castle piece weights, including WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece
    private static NetherFortressPieces.PieceWeight[] revotedwildfire_addExtraCastlePieces() {
        // The two numbers are passed as the vanilla weight and maximum place count. The trailing
        // true sets the allow-in-row flag, which the three-argument form leaves off.
        NetherFortressPieces.PieceWeight[] newPieces = {
                new NetherFortressPieces.PieceWeight(WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece.class, 2, 10),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.CastleCorridorStairsPiece.class, 5, 7, true),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.CastleCorridorTBalconyPiece.class, 2, 8),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.CastleEntrance.class, 1, 4)
        };
        // Read through the accessor so the copy starts from whatever the table holds at this
        // point.
        NetherFortressPieces.PieceWeight[] oldArray = revotedwildfire_getCastlePieceWeights();
        // Arrays.copyOf keeps the old entries at their indices and pads the tail with nulls. For
        // example, an old length of 6 gives a new length of 10, with slots 6 to 9 null until the
        // loop fills them.
        NetherFortressPieces.PieceWeight[] newArray = Arrays.copyOf(oldArray, oldArray.length + newPieces.length);
        for (int i = 0; i < newPieces.length; i++) {
            // Entries are appended in newPieces order, so the mod's corridor entry takes the first
            // appended slot. A class that is already in the table ends up with a second, separate
            // entry.
            newArray[oldArray.length + i] = newPieces[i];
        }
        // The returned array becomes the field's value; the array read from the accessor is not
        // written to.
        return newArray;
    }

    /**
     * Shadows the bridge table and replaces it with an extended copy, the same way as the castle
     * table above.
     */
    @Shadow
    @Final
    static NetherFortressPieces.PieceWeight[] BRIDGE_PIECE_WEIGHTS = revotedwildfire_addExtraBridgePieces();

    /**
     * Accessor for the bridge table; like the castle accessor, its body is not meant to run.
     */
    @Accessor("BRIDGE_PIECE_WEIGHTS")
    public static NetherFortressPieces.PieceWeight[] revotedwildfire_getBridgePieceWeights() {
        throw new AssertionError();
    }

    // Appends extra bridge piece weights for MonsterThrone, BridgeCrossing, RoomCrossing and StairsRoom
    private static NetherFortressPieces.PieceWeight[] revotedwildfire_addExtraBridgePieces() {
        // StairsRoom carries the extra allow-in-row flag here, as CastleCorridorStairsPiece does
        // in the castle list.
        NetherFortressPieces.PieceWeight[] newPieces = {
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.MonsterThrone.class, 1, 8),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.BridgeCrossing.class, 15, 6),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.RoomCrossing.class, 5, 4),
                new NetherFortressPieces.PieceWeight(NetherFortressPieces.StairsRoom.class, 20, 12, true)
        };
        // Same copy-and-append steps as the castle helper, so an old length n becomes n + 4.
        NetherFortressPieces.PieceWeight[] oldArray = revotedwildfire_getBridgePieceWeights();
        NetherFortressPieces.PieceWeight[] newArray = Arrays.copyOf(oldArray, oldArray.length + newPieces.length);
        for (int i = 0; i < newPieces.length; i++) {
            newArray[oldArray.length + i] = newPieces[i];
        }
        // The vanilla bridge entries keep their original order at the front.
        return newArray;
    }

    // Creates the mod's own pieces (CastleCorridorTMonsterThronePiece, TowerPiece) when their class is picked
    @Inject(at = @At("TAIL"), method = "findAndCreateBridgePieceFactory", cancellable = true, locals = LocalCapture.CAPTURE_FAILHARD)
    private static void revotedwildfire_allowNetherFortressesToGenerateCastleTMonsterThrones(NetherFortressPieces.PieceWeight weight,
                                                                                             StructurePieceAccessor pieces,
                                                                                             RandomSource random,
                                                                                             int x, int y, int z,
                                                                                             Direction orientation,
                                                                                             int genDepth,
                                                                                             CallbackInfoReturnable<NetherFortressPieces.NetherBridgePiece> callback,
                                                                                             Class<? extends NetherFortressPieces.NetherBridgePiece> pieceClass,
                                                                                             NetherFortressPieces.NetherBridgePiece netherBridgePiece) {
        // Runs at the tail of findAndCreateBridgePieceFactory, after vanilla has worked out its
        // result. pieceClass and netherBridgePiece are captured locals from that method, and
        // CAPTURE_FAILHARD makes mixin application fail outright if the local layout does not
        // match. The check is an identity comparison on Class objects, so only these two exact
        // classes are matched and any other class keeps the vanilla return value.
        if (pieceClass == WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece.class) {
            // setReturnValue replaces whatever vanilla built, null included, with the piece from
            // createPiece. createPiece gets the same position, orientation and generation depth.
            callback.setReturnValue(WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece.createPiece(pieces, x, y, z, orientation, genDepth));
        } else if (pieceClass == WDYVFNetherFortressPieces.TowerPiece.class) {
            // Same override for the tower piece class, using the same arguments.
            callback.setReturnValue(WDYVFNetherFortressPieces.TowerPiece.createPiece(pieces, x, y, z, orientation, genDepth));
        }
    }

    // Adds side children, FrenzySpawners, openings and fences to CastleEntrance
    @Mixin(NetherFortressPieces.CastleEntrance.class)
    public abstract static class CastleEntrance extends NetherFortressPieces.NetherBridgePiece {


        /**
         * Exists only so this abstract class compiles against its superclass's constructor; the
         * generation code does not use it.
         */
        public CastleEntrance(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        /**
         * Runs after vanilla has attached its own children and adds one more child on each side.
         * The cast needs the piece passed in to be the fortress StartPiece; any other type throws
         * ClassCastException and aborts generation.
         */
        @Inject(at = @At("TAIL"), method = "addChildren", cancellable = true)
        public void revotedwildfire_addExtraChildrenToNetherFortressCastleEntrancePiece(StructurePiece structurePiece, StructurePieceAccessor pieces, RandomSource random, CallbackInfo callback) {
            // 3 and 5 are the vertical and horizontal offsets passed to the vanilla helper. true
            // marks the child as a castle piece, so it is drawn from the castle table extended
            // above.
            generateChildLeft((NetherFortressPieces.StartPiece) structurePiece, pieces, random, 3, 5, true);
            generateChildRight((NetherFortressPieces.StartPiece) structurePiece, pieces, random, 3, 5, true);
        }

        /**
         * The added blocks are placed after vanilla, so they overwrite whatever vanilla put at
         * those local coordinates. Every write is clipped to boundingBox, the part of the piece
         * being generated in this pass.
         */
        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleEntrancePiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Four spawners ring the local point (6,5,6), one step away on each horizontal side.
            // The orientations are local, and placeBlock rotates them with the piece.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 6, 5, 5, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.WEST_UP), 5, 5, 6, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.NORTH_UP), 6, 5, 7, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.EAST_UP), 7, 5, 6, boundingBox);
            // Clears a 2 by 4 by 3 opening (x 0 to 1, y 5 to 8, z 5 to 7) in one side wall; the
            // next line clears the matching opening at x 11 to 12. With false, air is written at
            // every position, not only where a block already stands.
            this.generateBox(worldGenLevel, boundingBox, 0, 5, 5, 1, 8, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(worldGenLevel, boundingBox, 11, 5, 5, 12, 8, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            // The fence states are fixed as given and are not recomputed from neighbours.
            BlockState westEastFence = Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true).setValue(FenceBlock.EAST, true);
            BlockState northSouthFence = Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.NORTH, true).setValue(FenceBlock.SOUTH, true);
            // Each box has equal minimum and maximum on two axes, so each call makes a single row.
            // Here the row runs x 5 to 7 at y 8, z 12.
            this.generateBox(worldGenLevel, boundingBox, 5, 8, 12, 7, 8, 12, northSouthFence, northSouthFence, false);
            // Puts fence back into the top row of each side opening's outer column (x 0 and x 12,
            // y 8), giving the cleared gaps a fenced top edge.
            this.generateBox(worldGenLevel, boundingBox, 0, 8, 5, 0, 8, 7, westEastFence, westEastFence, false);
            this.generateBox(worldGenLevel, boundingBox, 12, 8, 5, 12, 8, 7, westEastFence, westEastFence, false);
            // Two-high fence posts (y 7 to 8) at x 3 and x 9, placed on both z 11 and z 1 by the
            // next three calls.
            this.generateBox(worldGenLevel, boundingBox, 3, 7, 11, 3, 8, 11, northSouthFence, northSouthFence, false);
            this.generateBox(worldGenLevel, boundingBox, 9, 7, 11, 9, 8, 11, northSouthFence, northSouthFence, false);
            this.generateBox(worldGenLevel, boundingBox, 3, 7, 1, 3, 8, 1, northSouthFence, northSouthFence, false);
            this.generateBox(worldGenLevel, boundingBox, 9, 7, 1, 9, 8, 1, northSouthFence, northSouthFence, false);
        }

        /**
         * Because the mixin merges this override into the target piece, every placeBlock call the
         * piece makes goes through it, vanilla calls included. Blocks without a frenzy spawner
         * entity only get the super call.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            // The block must be placed first so that its block entity exists for the lookup below.
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            // Read back after placement, so the state includes any rotation or mirroring
            // placeBlock applied.
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            // isInside limits the lookup to the area placeBlock actually wrote; outside it, no
            // block was set in this pass. A missing block entity gives null, which fails the
            // instanceof test.
            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                // Appends the default entity set from FrenzyUtils to the spawner's list.
                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                // Old and new state are the same, so the update only prompts clients to resync the
                // block. On any other WorldGenLevel, the list is stored without a client update.
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds 4 FrenzySpawners
    @Mixin(NetherFortressPieces.RoomCrossing.class)
    public abstract static class RoomCrossing extends StructurePiece {

        /**
         * Exists only to satisfy the superclass constructor for compilation.
         */
        public RoomCrossing(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressRoomCrossingPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Four spawners at height 6 on the midpoints of a square with side 6 in the local x-z
            // plane: (3,0), (0,3), (3,6) and (6,3). Each one faces a different way.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.NORTH_UP), 3, 6, 0, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.EAST_UP), 0, 6, 3, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 3, 6, 6, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.WEST_UP), 6, 6, 3, boundingBox);
        }

        /**
         * Same hook after placement as in CastleEntrance. It runs for every block RoomCrossing
         * places, but only spawner entities get filled.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner
    @Mixin(NetherFortressPieces.BridgeCrossing.class)
    public abstract static class BridgeCrossing extends StructurePiece {

        public BridgeCrossing(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressBridgeCrossingPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // One spawner at local (9,4,9). UP_NORTH points its front upward, unlike the
            // sideways-facing spawners in the castle pieces.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.UP_NORTH), 9, 4, 9, boundingBox);
        }

        /**
         * Same pattern after placement; the bridge's vanilla blocks pass through it unchanged
         * because they have no spawner entity.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds caged fire and a blaze FrenzySpawner that spawns wildfires to MonsterThrone
    @Mixin(NetherFortressPieces.MonsterThrone.class)
    public abstract static class MonsterThrone extends StructurePiece {

        public MonsterThrone(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressMonsterThronePiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Air is placed one block above the spawner's spot before the spawner itself, so that
            // space is open whatever vanilla built there.
            this.placeBlock(worldGenLevel, Blocks.AIR.defaultBlockState(), 3, 5, 5, boundingBox);
            // Goes through placeFrenzySpawner because this class has no placeBlock override.
            // Wildfire spawning, always-active and an omen level of 4 are set on the block state,
            // and the entity list gets blaze only.
            placeFrenzySpawner(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.UP_NORTH).setValue(BlockStatePropertyInit.SPAWNS_WILDFIRES, true).setValue(BlockStatePropertyInit.ALWAYS_ACTIVE, true).setValue(BlockStatePropertyInit.OMEN_LEVEL, 4), 3, 4, 5, boundingBox);
            // Caged fire at (1,3,0) and, on the next line, (5,3,0): two spots placed symmetrically
            // about x 3, the spawner's column.
            this.placeBlock(worldGenLevel, BlockInit.CAGED_FIRE.get().defaultBlockState(), 1, 3, 0, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.CAGED_FIRE.get().defaultBlockState(), 5, 3, 0, boundingBox);
        }

        /**
         * This is not an override, so only calls made through this method fill the spawnable list.
         * Vanilla's own placeBlock calls on this piece are left alone.
         */
        protected void placeFrenzySpawner(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            this.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                // A one-element list holding only BLAZE, used here in place of the FrenzyUtils
                // default set.
                blockEntity.spawnables.addAll(Lists.newArrayList(EntityType.BLAZE));
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner
    @Mixin(NetherFortressPieces.BridgeStraight.class)
    public abstract static class BridgeStraight extends StructurePiece {

        public BridgeStraight(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressBridgeStraightPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Spawner at local (2,4,9), pointing upward like the BridgeCrossing spawner.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.UP_NORTH), 2, 4, 9, boundingBox);
        }

        /**
         * Same pattern after placement as in the other overridden pieces.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner and a chance of a chest
    @Mixin(NetherFortressPieces.StairsRoom.class)
    public abstract static class StairsRoom extends StructurePiece {

        public StairsRoom(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressStairsRoomPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Spawner at local (3,3,5), facing SOUTH_UP.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 3, 3, 5, boundingBox);
            // nextInt(3) is drawn first, so one number is used from random on every pass whether
            // or not the chest fits. The chest needs a draw of 0 out of 0, 1 and 2, a one-in-three
            // chance, and its local (1,2,1) must lie inside the box being generated.
            if (random.nextInt(3) == 0 && boundingBox.isInside(this.getWorldPos(1, 2, 1))) {
                // Filled from the vanilla fortress loot table.
                this.createChest(worldGenLevel, boundingBox, random, 1, 2, 1, BuiltInLootTables.NETHER_BRIDGE);
            }
        }

        /**
         * Same hook after placement; here it also sees the chest placement, which has no spawner
         * entity and so skips the spawnable step.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner
    @Mixin(NetherFortressPieces.CastleSmallCorridorLeftTurnPiece.class)
    public abstract static class CastleSmallCorridorLeftTurnPiece extends StructurePiece {

        public CastleSmallCorridorLeftTurnPiece(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleSmallCorridorLeftTurnPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Spawner at local (2,3,4), facing SOUTH_UP; the right-turn piece uses the same spot.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 2, 3, 4, boundingBox);
        }

        /**
         * Same pattern after placement as elsewhere.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner
    @Mixin(NetherFortressPieces.CastleSmallCorridorRightTurnPiece.class)
    public abstract static class CastleSmallCorridorRightTurnPiece extends StructurePiece {

        public CastleSmallCorridorRightTurnPiece(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleSmallCorridorRightTurnPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Same position and facing as in the left-turn mixin.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 2, 3, 4, boundingBox);
        }

        /**
         * Same pattern after placement as elsewhere.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner and a chance of a chest
    @Mixin(NetherFortressPieces.CastleCorridorTBalconyPiece.class)
    public abstract static class CastleCorridorTBalconyPiece extends StructurePiece {

        public CastleCorridorTBalconyPiece(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleCorridorTBalconyPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Uses placeFrenzySpawner instead of an override, so vanilla's placeBlock calls on the
            // balcony piece skip the spawnable step.
            placeFrenzySpawner(worldGenLevel,BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 4, 2, 4, boundingBox);
            // A one-in-three draw, as in StairsRoom, with the chest at local (1,3,6) and the same
            // in-box check.
            if (random.nextInt(3) == 0 && boundingBox.isInside(this.getWorldPos(1, 3, 6))) {
                this.createChest(worldGenLevel, boundingBox, random, 1, 3, 6, BuiltInLootTables.NETHER_BRIDGE);
            }
        }

        /**
         * Same steps as the overrides elsewhere, but called explicitly. It fills the FrenzyUtils
         * default set, not the blaze-only list used in MonsterThrone.
         */
        protected void placeFrenzySpawner(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            this.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds a FrenzySpawner
    @Mixin(NetherFortressPieces.CastleCorridorStairsPiece.class)
    public abstract static class CastleCorridorStairsPiece extends StructurePiece {

        public CastleCorridorStairsPiece(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleCorridorStairsPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // A single spawner high in the piece, at local (2,10,4).
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.SOUTH_UP), 2, 10, 4, boundingBox);
        }

        /**
         * Same pattern after placement as elsewhere.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }

    // Adds FrenzySpawners and clears some space with air
    @Mixin(NetherFortressPieces.CastleStalkRoom.class)
    public abstract static class CastleStalkRoom extends StructurePiece {

        public CastleStalkRoom(StructurePieceType type, CompoundTag tag) {
            super(type, tag);
        }

        @Inject(at = @At("TAIL"), method = "postProcess", cancellable = true)
        public void revotedwildfire_addBlocksToNetherFortressCastleStalkRoomPiece(WorldGenLevel worldGenLevel, StructureManager structureManager, ChunkGenerator chunkGenerator, RandomSource random, BoundingBox boundingBox, ChunkPos chunkPos, BlockPos blockPos, CallbackInfo callback) {
            // Two spawners facing NORTH_UP at (6,9,1) and (6,6,8), then an EAST_UP and WEST_UP
            // pair across x 1 and x 11 at y 7, z 6.
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.NORTH_UP), 6, 9, 1, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.NORTH_UP), 6, 6, 8, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.EAST_UP), 1, 7, 6, boundingBox);
            this.placeBlock(worldGenLevel, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.WEST_UP), 11, 7, 6, boundingBox);
            // Four overlapping air boxes over x 5 to 7 carve out a stepped space. Counting up from
            // y 13, z 8 gets 1 cleared block, z 9 gets 2, z 10 gets 3, and z 11 to 12 get 4,
            // because each lower box also reaches into the taller boxes' z range.
            this.generateBox(worldGenLevel, boundingBox, 5, 13, 11, 7, 16, 12, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(worldGenLevel, boundingBox, 5, 13, 10, 7, 15, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(worldGenLevel, boundingBox, 5, 13, 9, 7, 14, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(worldGenLevel, boundingBox, 5, 13, 8, 7, 13, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            // A separate single-layer clearing at y 8 over z 9 to 10, below the stepped space.
            this.generateBox(worldGenLevel, boundingBox, 5, 8, 9, 7, 8, 10, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
        }

        /**
         * Also runs for the air writes above; no block entity exists at those positions, so they
         * skip the spawner step.
         */
        @Override
        protected void placeBlock(WorldGenLevel worldGenLevel, BlockState blockState, int x, int y, int z, BoundingBox boundingBox) {
            super.placeBlock(worldGenLevel, blockState, x, y, z, boundingBox);

            BlockPos pos = this.getWorldPos(x, y, z);
            BlockState state = worldGenLevel.getBlockState(this.getWorldPos(x, y, z));

            if (boundingBox.isInside(pos) && worldGenLevel.getBlockEntity(pos) instanceof FrenzySpawnerBlockEntity blockEntity) {

                blockEntity.spawnables.addAll(FrenzyUtils.entitiesForFrenzySpawner());
                if (worldGenLevel instanceof ServerLevel serverLevel) { // send the update to clients
                    serverLevel.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
                }
            }
        }
    }
}
