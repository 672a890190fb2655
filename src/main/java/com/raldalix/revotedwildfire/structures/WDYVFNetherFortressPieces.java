/*
 * Builds two custom nether fortress pieces, a stepped throne corridor and a three-floor tower,
 * plus a helper that grows a child piece from the rear face of a piece. The tower can start a
 * fortress: its position constructor zeroes the shared piece weights and fills both available
 * lists before any children are grown. Either piece can also be made as a child through its
 * createPiece, which returns null when the box is rejected or collides. addChildren on each piece
 * branches further pieces from its doorways; the tower's rear branch goes through
 * generateChildBackward. postProcess then draws the piece chunk by chunk, and a placeFrenzySpawner
 * helper fills each spawner's spawnables list after placing it.
 */
package com.raldalix.revotedwildfire.structures;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.init.BlockInit;
import com.raldalix.revotedwildfire.init.BlockStatePropertyInit;
import com.raldalix.revotedwildfire.init.StructurePieceTypeInit;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.FrontAndTop;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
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
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces;

/**
 * Holder for the two piece classes and the static rear-branching helper; it keeps no state of its
 * own.
 */
public class WDYVFNetherFortressPieces {
    /**
     * A 9 wide, 10 high, 15 deep corridor with a front hall and a raised throne room behind it,
     * topped by a blaze-only spawner.
     */
    public static class CastleCorridorTMonsterThronePiece extends NetherFortressPieces.NetherBridgePiece {
        /**
         * Size along local x, y and z. BoundingBox.orientBox swaps width and depth for east and
         * west facing pieces, so the world footprint is 9 by 15 or 15 by 9.
         */
        private static final int WIDTH = 9;
        private static final int HEIGHT = 10;
        private static final int DEPTH = 15;

        /**
         * Child constructor used by createPiece; setOrientation is what maps the local coordinates
         * used in postProcess onto the oriented box.
         */
        public CastleCorridorTMonsterThronePiece(int genDepth, BoundingBox box, Direction orientation) {
            super(StructurePieceTypeInit.NETHER_FORTRESS_CASTLE_CORRIDOR_T_MONSTER_THRONE.get(), genDepth, box);
            this.setOrientation(orientation);
        }

        /**
         * Rebuilds a saved piece; the base tag constructor restores depth, box and orientation
         * from the tag.
         */
        public CastleCorridorTMonsterThronePiece(CompoundTag tag) {
            super(StructurePieceTypeInit.NETHER_FORTRESS_CASTLE_CORRIDOR_T_MONSTER_THRONE.get(), tag);
        }

        /**
         * Branches castle pieces from both side walls at floor level (offsetY 0). Side offsets are
         * counted from the box's minimum world coordinate, but a west or north facing piece has
         * local depth 0 at its maximum end. For the 15 deep box, minimum + 11 is maximum - 3, so
         * using 11 there keeps both branches beside the front hall, whose side walls are open at
         * local depth 0 to 3, instead of beside the throne room at the far end.
         */
        @Override
        public void addChildren(StructurePiece piece, StructurePieceAccessor pieces, RandomSource random) {
            int i = 1;
            Direction direction = this.getOrientation();
            if (direction == Direction.WEST || direction == Direction.NORTH) {
                i = 11;
            }
            // The true flag picks from the castle piece list. piece is cast to StartPiece because
            // that holds the lists and weights; any other caller type would throw
            // ClassCastException here.
            this.generateChildLeft((NetherFortressPieces.StartPiece)piece, pieces, random, 0, i, true);
            this.generateChildRight((NetherFortressPieces.StartPiece)piece, pieces, random, 0, i, true);
        }

        /**
         * Offset -3 puts local column 4, the middle of the 9 wide front, at x + 1. Returns null
         * when the base isOkBox check fails or the box overlaps a piece already in pieces, so
         * callers must handle null.
         */
        public static CastleCorridorTMonsterThronePiece createPiece(StructurePieceAccessor pieces, int x, int y, int z, Direction orientation, int genDepth) {
            BoundingBox boundingbox = BoundingBox.orientBox(x, y, z, -3, 0, 0, WIDTH, HEIGHT, DEPTH, orientation);
            return NetherFortressPieces.NetherBridgePiece.isOkBox(boundingbox) && pieces.findCollisionPiece(boundingbox) == null ? new CastleCorridorTMonsterThronePiece(genDepth, boundingbox, orientation) : null;
        }

        /**
         * Draws the piece in local coordinates. Every generateBox and placeBlock writes only
         * inside box, the part of the piece in the chunk being generated, so this runs once per
         * overlapped chunk. Later calls overwrite earlier ones, so the order of steps decides the
         * final shape.
         */
        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
            // Fence states with both opposite sides joined, for straight railing runs along local
            // z and local x.
            BlockState northSouthFence = Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.NORTH, true).setValue(FenceBlock.SOUTH, true);
            BlockState westEastFence = Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true).setValue(FenceBlock.EAST, true);
            // Front hall at local depth 0 to 5: a two-block floor at y 0 to 1, air from y 2 to 5
            // reaching back to depth 8 into the throne room, and a ceiling at y 6.
            this.generateBox(level, box, 0, 0, 0, 8, 1, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 0, 2, 0, 8, 5, 8, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box, 0, 6, 0, 8, 6, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            // Front wall at depth 0: brick on each side leaves an entrance at x 3 to 5. Fence
            // windows at x 1 and 7 and caged fire at x 2 and 6 are then set into that brick.
            this.generateBox(level, box, 0, 2, 0, 2, 5, 0, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 6, 2, 0, 8, 5, 0, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 1, 3, 0, 1, 4, 0, westEastFence, westEastFence, false);
            this.generateBox(level, box, 7, 3, 0, 7, 4, 0, westEastFence, westEastFence, false);
            // Brick band at y 2 across depth 4 to 5, then air pockets at y 1 to 2, x 1 to 2 and 6
            // to 7, cut into the band and the floor.
            this.generateBox(level, box, 0, 2, 4, 8, 2, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 1, 1, 4, 2, 2, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box, 6, 1, 4, 7, 2, 4, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box, 1, 3, 8, 7, 3, 8, westEastFence, westEastFence, false);
            // Dividing wall at depth 4 to 5, y 3 to 5, with fence windows at x 1 and 7 in its back
            // row.
            this.generateBox(level, box, 0, 3, 4, 0, 5, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 8, 3, 4, 8, 5, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 1, 3, 5, 2, 5, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 6, 3, 5, 7, 5, 5, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 1, 4, 5, 1, 5, 5, westEastFence, westEastFence, false);
            this.generateBox(level, box, 7, 4, 5, 7, 5, 5, westEastFence, westEastFence, false);
            this.placeBlock(level, BlockInit.CAGED_FIRE.get().defaultBlockState(), 2, 3, 0, box);
            this.placeBlock(level, BlockInit.CAGED_FIRE.get().defaultBlockState(), 6, 3, 0, box);
            // Doorway from hall to throne room at x 3 to 5. It is cut after the dividing wall so
            // it wins, and it reaches y 6, opening the ceiling above it.
            this.generateBox(level, box, 3, 3, 4, 5, 6, 5, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);

            // Throne room at depth 6 to 13. Its air is cleared first so the platform can be built
            // into it. Each brick layer starts one block further back and one higher (y 1 to 2
            // from depth 6, y 3 from 7, y 4 from 8, y 5 from 9), which forms the steps.
            this.generateBox(level, box, 1, 3, 6, 7, 8, 13, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box, 2, 1, 6, 6, 2, 13, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 2, 3, 7, 6, 3, 13, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 2, 4, 8, 6, 4, 13, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 2, 5, 9, 6, 5, 13, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            // Side walls of the steps at x 2 and 6, depth 6 to 8. At y 6 comes the roof rim: stubs
            // at depth 8 to 9, the outer sides x 1 and 7 from depth 9 to 14, closed across depth
            // 14.
            this.generateBox(level, box, 2, 3, 6, 2, 5, 8, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 6, 3, 6, 6, 5, 8, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 2, 6, 8, 2, 6, 9, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 6, 6, 8, 6, 6, 9, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 1, 6, 9, 1, 6, 14, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 7, 6, 9, 7, 6, 14, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
            this.generateBox(level, box, 2, 6, 14, 6, 6, 14, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);

            // Railing at y 7 on that rim: one-sided ends at x 2 and 6 and corner posts at x 1 and
            // 7 on depth 9, straight runs down both sides, then corner posts at depth 14.
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true), 2, 7, 9, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.EAST, true), 6, 7, 9, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.EAST, true).setValue(FenceBlock.NORTH, true), 1, 7, 9, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true).setValue(FenceBlock.NORTH, true), 7, 7, 9, box);
            this.generateBox(level, box, 1, 7, 10, 1, 7, 13, northSouthFence, northSouthFence, false);
            this.generateBox(level, box, 7, 7, 10, 7, 7, 13, northSouthFence, northSouthFence, false);

            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.EAST, true).setValue(FenceBlock.SOUTH, true), 1, 7, 14, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true).setValue(FenceBlock.SOUTH, true), 7, 7, 14, box);
            // Back ornament at depth 14: a fence row at y 7, narrowing to x 2 to 6 at y 8 and x 3
            // to 5 at y 9.
            this.generateBox(level, box, 2, 7, 14, 6, 7, 14, westEastFence, westEastFence, false);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.EAST, true), 2, 8, 14, box);
            this.generateBox(level, box, 3, 8, 14, 5, 8, 14, westEastFence, westEastFence, false);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true), 6, 8, 14, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.EAST, true), 3, 9, 14, box);
            this.placeBlock(level, westEastFence, 4, 9, 14, box);
            this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState().setValue(FenceBlock.WEST, true), 5, 9, 14, box);
            // The spawner goes in the centre of the top step (y 5, depth 11), replacing a brick
            // from the y 5 layer. It must be placed after that layer, or the brick would overwrite
            // it. Its state sets the block's own SPAWNS_WILDFIRES and ALWAYS_ACTIVE properties to
            // true and OMEN_LEVEL to 4.
            this.placeFrenzySpawner(level, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.UP_NORTH).setValue(BlockStatePropertyInit.SPAWNS_WILDFIRES, true).setValue(BlockStatePropertyInit.ALWAYS_ACTIVE, true).setValue(BlockStatePropertyInit.OMEN_LEVEL, 4), 4, 5, 11, box);

            // Foundations: columns filled down from y -1 under the whole hall (x 0 to 8, depth 0
            // to 5).
            for(int i = 0; i <= 5; ++i) {
                for(int j = 0; j <= 8; ++j) {
                    this.fillColumnDown(level, Blocks.NETHER_BRICKS.defaultBlockState(), j, -1, i, box);
                }
            }

            // Then columns from y 0 under x 1 to 7, depth 3 to 12, which covers the throne room,
            // whose lowest brick is at y 1.
            for(int x = 1; x <= 7; ++x) {
                for(int z = 3; z <= 12; ++z) {
                    this.fillColumnDown(level, Blocks.NETHER_BRICKS.defaultBlockState(), x, 0, z, box);
                }
            }
        }

        /**
         * Places the spawner, then adds blaze to the spawnables list of its block entity. The
         * isInside check matters because placeBlock writes nothing outside boundingbox, so any
         * entity found there would not come from this call.
         */
        protected void placeFrenzySpawner(WorldGenLevel level, BlockState blockstate, int x, int y, int z, BoundingBox boundingbox) {
            this.placeBlock(level, blockstate, x, y, z, boundingbox);
            BlockPos blockpos = this.getWorldPos(x, y, z);
            // State read back after placing. The update passes it as both old and new state and is
            // sent only when level is a ServerLevel.
            BlockState state = level.getBlockState(this.getWorldPos(x, y, z));
            if (boundingbox.isInside(blockpos) && level.getBlockEntity(blockpos) instanceof FrenzySpawnerBlockEntity frenzySpawner)
            {
                frenzySpawner.spawnables.addAll(Lists.newArrayList(EntityType.BLAZE));
                if (level instanceof ServerLevel server) server.sendBlockUpdated(blockpos, state, state, Block.UPDATE_ALL);
            }
        }
    }

    /**
     * A 9 by 32 by 9 tower with three levels. Each level has four doorways and a central spawner,
     * and two staircases join the levels. It can start a fortress or be added as a child.
     */
    public static class TowerPiece extends NetherFortressPieces.StartPiece {
        /**
         * Square footprint, so every horizontal facing gives the same box shape.
         */
        private static final int WIDTH = 9;
        private static final int HEIGHT = 32;
        private static final int DEPTH = 9;

        public TowerPiece(int genDepth, BoundingBox box, Direction orientation) {
            // The tag constructor, unlike the start one, leaves the shared placement counts of the
            // fortress being generated alone. Type, depth and orientation are then replaced.
            super(Util.make(new CompoundTag(), tag -> tag.put("BB", BoundingBox.CODEC.encodeStart(NbtOps.INSTANCE, box).getOrThrow())));
            this.setOrientation(orientation);
            this.type = StructurePieceTypeInit.NETHER_FORTRESS_TOWER.get();
            this.genDepth = genDepth;
            this.boundingBox = box;
        }

        /**
         * Rebuilds a saved tower. "GD", "BB" and "O" are read here, and an "O" of -1 restores no
         * orientation. A box that fails to parse throws IllegalArgumentException with the codec's
         * error.
         */
        public TowerPiece(CompoundTag tag) {
            super(tag);
            this.type = StructurePieceTypeInit.NETHER_FORTRESS_TOWER.get();
            this.genDepth = tag.getInt("GD");
            this.boundingBox = BoundingBox.CODEC.parse(NbtOps.INSTANCE, tag.get("BB")).getOrThrow((error) -> {
                return new IllegalArgumentException("Invalid boundingbox: " + error);
            });
            int i = tag.getInt("O");
            this.setOrientation(i == -1 ? null : Direction.from2DDataValue(i));
        }

        /**
         * Start constructor for a new fortress at block x, z. The base start constructor runs
         * first. Its type, depth (0), facing (random horizontal) and box are then replaced; the
         * box spans y 20 to 51.
         */
        public TowerPiece(RandomSource random, int x, int z) {
            super(random, x, z);

            Direction orientation = getRandomHorizontalDirection(random);
            this.type = StructurePieceTypeInit.NETHER_FORTRESS_TOWER.get();
            this.genDepth = 0;

            this.boundingBox = StructurePiece.makeBoundingBox(x, 20, z, orientation, WIDTH, HEIGHT, DEPTH);
            this.setOrientation(orientation);
            // Each PieceWeight in the base weight lists is a shared static object, so its
            // placeCount is zeroed here. A new fortress thus starts with nothing counted, and both
            // available lists get every weight in base order.
            this.availableBridgePieces = Lists.newArrayList();

            for(NetherFortressPieces.PieceWeight bridgePieceWeight : NetherFortressPieces.BRIDGE_PIECE_WEIGHTS) {
                bridgePieceWeight.placeCount = 0;
                this.availableBridgePieces.add(bridgePieceWeight);
            }

            this.availableCastlePieces = Lists.newArrayList();

            for(NetherFortressPieces.PieceWeight castlePieceWeight : NetherFortressPieces.CASTLE_PIECE_WEIGHTS) {
                castlePieceWeight.placeCount = 0;
                this.availableCastlePieces.add(castlePieceWeight);
            }
        }

        /**
         * Children for the three levels use offsetY -1, 11 and 23, each two below the doorway
         * bottoms at local y 1, 13 and 25 cut in postProcess. Offset 3 matches the doorway's first
         * column. The false flag picks from the bridge list. Each level can add four children, the
         * rear one through generateChildBackward.
         */
        @Override
        public void addChildren(StructurePiece piece, StructurePieceAccessor pieces, RandomSource random) {
            for(int i = 0; i < 3; i++) {
                int y = -1+i*12;
                this.generateChildLeft((NetherFortressPieces.StartPiece)piece, pieces, random, y, 3, false);
                this.generateChildRight((NetherFortressPieces.StartPiece)piece, pieces, random, y, 3, false);
                this.generateChildForward((NetherFortressPieces.StartPiece)piece, pieces, random, 3, y, false);
                generateChildBackward(this, (NetherFortressPieces.StartPiece)piece, pieces, random, 3, y, false);
            }
        }

        /**
         * Offset -HEIGHT + 21 is -11, so the box runs from y - 11 to y + 20, and the lowest
         * doorways (local y 1 to 3) sit at y - 10 to y - 8. Returns null on a rejected or
         * colliding box.
         */
        public static TowerPiece createPiece(StructurePieceAccessor pieces, int x, int y, int z, Direction orientation, int genDepth) {
            BoundingBox boundingbox = BoundingBox.orientBox(x, y, z, -3, -HEIGHT+21, 0, WIDTH, HEIGHT, DEPTH, orientation);
            return NetherFortressPieces.NetherBridgePiece.isOkBox(boundingbox) && pieces.findCollisionPiece(boundingbox) == null ? new TowerPiece(genDepth, boundingbox, orientation) : null;
        }

        /**
         * Builds solid first, then carves. The brick body at y 0 to 30 comes first and every later
         * air box cuts into it, so reordering these steps would fill the rooms back in.
         */
        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {

            //Tower body
            this.generateBox(level, box, 0, 0, 0, 8, 30, 8, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);

            //Roof
            this.generateBox(level, box, 0, 31, 0, 8, 31, 8, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), Blocks.NETHER_BRICK_FENCE.defaultBlockState(), false);
            // The fence ring at y 31 keeps only its rim once this air box clears the middle.
            this.generateBox(level, box, 1, 31, 1, 7, 31, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);

            //Platforms and Frenzy Spawners
            for(int i = 0; i < 3; i++) {
                // Level offsets are 0, 12 and 24. Trace for i = 0: brick at y 1 to 11, doorways x
                // 3 to 5 and z 3 to 5 through every wall at y 1 to 4, room air x 1 to 7 at y 1 to
                // 10. That leaves y 11, plus y 12 from the body, as a two-block floor. The min
                // with 28 gives the top level y 25 to 28 and leaves y 29 to 30 as the roof slab.
                int y = i*12;
                this.generateBox(level, box, 0, 1+y, 0, 8, Math.min(11+y, 28), 8, Blocks.NETHER_BRICKS.defaultBlockState(), Blocks.NETHER_BRICKS.defaultBlockState(), false);
                this.generateBox(level, box, 3, 1+y, 0, 5, 4+y, 8, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
                this.generateBox(level, box, 0, 1+y, 3, 8, 4+y, 5, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
                this.generateBox(level, box, 1, 1+y, 1, 7, Math.min(10+y, 28), 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
                // The top row of each doorway, 4 above the level, becomes fence, leaving a
                // three-high opening.
                this.generateBox(level, box, 3, 4+y, 0, 5, 4+y, 0, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), Blocks.NETHER_BRICK_FENCE.defaultBlockState(), false);
                this.generateBox(level, box, 3, 4+y, 8, 5, 4+y, 8, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), Blocks.NETHER_BRICK_FENCE.defaultBlockState(), false);
                this.generateBox(level, box, 0, 4+y, 3, 0, 4+y, 5, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), Blocks.NETHER_BRICK_FENCE.defaultBlockState(), false);
                this.generateBox(level, box, 8, 4+y, 3, 8, 4+y, 5, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), Blocks.NETHER_BRICK_FENCE.defaultBlockState(), false);
                // Each spawner replaces the floor block at the room centre (y 0, 12, 24), which no
                // later step touches. blazeOnly is false, so each one gets the four-mob list.
                this.placeFrenzySpawner(level, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStateProperties.ORIENTATION, FrontAndTop.UP_NORTH), 4, y, 4, box, false);
            }

            //Staircase Column
            this.generateBox(level, box,1, 1, 1, 2, 28, 2, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box,6, 1, 1, 7, 28, 2, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box,1, 1, 6, 2, 28, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);
            this.generateBox(level, box,6, 1, 6, 7, 28, 7, Blocks.AIR.defaultBlockState(), Blocks.AIR.defaultBlockState(), false);

            // Two flights per staircase, for offsets 0 and 12, join level 0 to 1 and level 1 to 2.
            // Each brick step is one higher than the last and one block further along the path,
            // from (1, 1, 2) to (1, 11, 6). The air block opens the slab at y 11 above x 2, z 5.
            for(int i = 0; i < 2; i++) {
                int y = i*12;
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 1, 1+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 1, 2+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 3+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 4+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 5+y, 3, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 6+y, 4, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 7+y, 5, box);
                this.placeBlock(level, Blocks.AIR.defaultBlockState(), 2, 11+y, 5, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 8+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 2, 9+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 1, 10+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 1, 11+y, 6, box);

                // Fence posts sit directly under each brick step, one block below it in the same
                // column.
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 1, 0+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 1, 1+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 2+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 3+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 4+y, 3, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 5+y, 4, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 6+y, 5, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 7+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 2, 8+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 1, 9+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 1, 10+y, 6, box);

                // The second staircase is the first turned half a turn about the tower centre.
                // Each x becomes 8 - x and each z becomes 8 - z; for example, step (1, 1, 2)
                // becomes (7, 1, 6).
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 7, 1+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 7, 2+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 3+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 4+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 5+y, 5, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 6+y, 4, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 7+y, 3, box);
                this.placeBlock(level, Blocks.AIR.defaultBlockState(), 6, 11+y, 3, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 8+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 6, 9+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 7, 10+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), 7, 11+y, 2, box);

                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 7, 0+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 7, 1+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 2+y, 7, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 3+y, 6, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 4+y, 5, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 5+y, 4, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 6+y, 3, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 7+y, 2, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 6, 8+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 7, 9+y, 1, box);
                this.placeBlock(level, Blocks.NETHER_BRICK_FENCE.defaultBlockState(), 7, 10+y, 2, box);
            }

            //le Dither
            boolean brick = false;

            for(int i = 0; i <= 8; ++i) {
                for(int j = 0; j <= 8; ++j) {
                    // brick flips on every one of the 81 cells, so a cell gets brick when i*9+j is
                    // odd. With 9 odd, that is the same as i+j being odd. Only rim cells are
                    // touched, so the four corners (i+j even) keep their fence and the rest of the
                    // rim alternates.
                    if((i == 0 || i == 8 || j == 0 || j == 8) && brick) {
                        this.placeBlock(level, Blocks.NETHER_BRICKS.defaultBlockState(), i, 31, j, box);
                    }
                    brick = !brick;
                    // Foundation columns under all 81 cells, filled down from y -1. Here j is x
                    // and i is z, swapped from the roof call above; both run 0 to 8, so each cell
                    // still gets one column.
                    this.fillColumnDown(level, Blocks.NETHER_BRICKS.defaultBlockState(), j, -1, i, box);
                }
            }
        }

        /**
         * Same as the corridor's helper, except blazeOnly picks the list: blaze alone, or wither
         * skeleton, skeleton, blaze and magma cube. The entity is filled only when its position is
         * inside boundingbox, the area placeBlock actually writes.
         */
        protected void placeFrenzySpawner(WorldGenLevel level, BlockState blockstate, int x, int y, int z, BoundingBox boundingbox, boolean blazeOnly) {
            this.placeBlock(level, blockstate, x, y, z, boundingbox);
            BlockPos blockpos = this.getWorldPos(x, y, z);
            BlockState state = level.getBlockState(this.getWorldPos(x, y, z));
            if (boundingbox.isInside(blockpos) && level.getBlockEntity(blockpos) instanceof FrenzySpawnerBlockEntity frenzySpawner)
            {
                if (blazeOnly) frenzySpawner.spawnables.addAll(Lists.newArrayList(EntityType.BLAZE));
                else frenzySpawner.spawnables.addAll(Lists.newArrayList(EntityType.WITHER_SKELETON, EntityType.SKELETON, EntityType.BLAZE, EntityType.MAGMA_CUBE));
                if (level instanceof ServerLevel server) server.sendBlockUpdated(blockpos, state, state, Block.UPDATE_ALL);
            }
        }
    }

    /**
     * Grows a child from the rear face of piece. The child starts one block past the back edge of
     * the box and faces away from piece. offsetX counts from minX for north and south facing
     * pieces and from minZ for east and west ones; offsetY counts from minY. Example: a north
     * facing piece with maxZ 100 starts its child at z 101, facing south. Returns null when piece
     * has no orientation or a vertical one; otherwise it returns the result of
     * generateAndAddPiece.
     */
    @Nullable
    public static StructurePiece generateChildBackward(NetherFortressPieces.NetherBridgePiece piece, NetherFortressPieces.StartPiece startPiece, StructurePieceAccessor pieces, RandomSource random, int offsetX, int offsetY, boolean castlePiece) {
        Direction direction = piece.getOrientation();
        if (direction != null) {
            switch (direction) {
                case NORTH:
                    // Forward for a north facing piece is toward smaller z, so its rear lies at
                    // maxZ + 1.
                    return piece.generateAndAddPiece(startPiece, pieces, random, piece.getBoundingBox().minX() + offsetX, piece.getBoundingBox().minY() + offsetY, piece.getBoundingBox().maxZ() + 1, direction.getOpposite(), piece.getGenDepth(), castlePiece);
                case SOUTH:
                    return piece.generateAndAddPiece(startPiece, pieces, random, piece.getBoundingBox().minX() + offsetX, piece.getBoundingBox().minY() + offsetY, piece.getBoundingBox().minZ() - 1, direction.getOpposite(), piece.getGenDepth(), castlePiece);
                case WEST:
                    return piece.generateAndAddPiece(startPiece, pieces, random, piece.getBoundingBox().maxX() + 1, piece.getBoundingBox().minY() + offsetY, piece.getBoundingBox().minZ() + offsetX, direction.getOpposite(), piece.getGenDepth(), castlePiece);
                case EAST:
                    // An east facing piece looks toward larger x, so its rear lies at minX - 1,
                    // and offsetX counts along z.
                    return piece.generateAndAddPiece(startPiece, pieces, random, piece.getBoundingBox().minX() - 1, piece.getBoundingBox().minY() + offsetY, piece.getBoundingBox().minZ() + offsetX, direction.getOpposite(), piece.getGenDepth(), castlePiece);
            }
        }

        return null;
    }
}
