// Stand-in for the host's net.minecraft.world.level.levelgen.structure.StructurePiece.
package net.minecraft.world.level.levelgen.structure;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class StructurePiece {
    public StructurePieceType type;
    public int genDepth;
    public BoundingBox boundingBox;
    @Nullable
    private Direction orientation;
    public Mirror mirror = Mirror.NONE;
    public Rotation rotation = Rotation.NONE;

    public final Map<BlockPos, ResourceKey<LootTable>> chests = new HashMap<>();

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.boundingBox = boundingBox;
    }

    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.getInt("GD"), BoundingBox.CODEC.parse(NbtOps.INSTANCE, tag.get("BB")).getOrThrow(e -> new IllegalArgumentException("Invalid boundingbox: " + e)));
        int o = tag.getInt("O");
        this.setOrientation(o == -1 ? null : Direction.from2DDataValue(o));
    }

    public void addChildren(StructurePiece piece, StructurePieceAccessor pieces, RandomSource random) {
    }

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public int getGenDepth() {
        return this.genDepth;
    }

    public void move(int x, int y, int z) {
        this.boundingBox.move(x, y, z);
    }

    @Nullable
    public Direction getOrientation() {
        return this.orientation;
    }

    public void setOrientation(@Nullable Direction orientation) {
        this.orientation = orientation;
        this.mirror = orientation == Direction.SOUTH || orientation == Direction.WEST ? Mirror.LEFT_RIGHT : Mirror.NONE;
        this.rotation = orientation == Direction.WEST || orientation == Direction.EAST ? Rotation.CLOCKWISE_90 : Rotation.NONE;
    }

    public static Direction getRandomHorizontalDirection(RandomSource random) {
        return new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}[random.nextInt(4)];
    }

    public static BoundingBox makeBoundingBox(int x, int y, int z, Direction direction, int offsetX, int offsetY, int offsetZ) {
        boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
        return new BoundingBox(x, y, z, x + (alongZ ? offsetX : offsetZ) - 1, y + offsetY - 1, z + (alongZ ? offsetZ : offsetX) - 1);
    }

    protected BlockPos.MutableBlockPos getWorldPos(int x, int y, int z) {
        Direction o = this.orientation;
        BoundingBox b = this.boundingBox;
        if (o == null) return new BlockPos.MutableBlockPos(x, y, z);
        int wx = o == Direction.WEST ? b.maxX() - z : o == Direction.EAST ? b.minX() + z : b.minX() + x;
        int wz = o == Direction.NORTH ? b.maxZ() - z : o == Direction.SOUTH ? b.minZ() + z : b.minZ() + x;
        return new BlockPos.MutableBlockPos(wx, y + b.minY(), wz);
    }

    /**
     * Minecraft also schedules a fluid tick at the spot and marks some blocks for later shape
     * updates; this stub only mirrors, rotates and sets the block.
     */
    protected void placeBlock(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos pos = this.getWorldPos(x, y, z);
        if (box.isInside(pos)) {
            if (this.mirror != Mirror.NONE) state = state.mirror(this.mirror);
            if (this.rotation != Rotation.NONE) state = state.rotate(this.rotation);
            level.setBlock(pos, state, 2);
        }
    }

    protected void generateBox(WorldGenLevel level, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState boundaryState, BlockState insideState, boolean existingOnly) {
        for (int y = minY; y <= maxY; y++) {
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = this.getWorldPos(x, y, z);
                    if (!existingOnly || box.isInside(pos) && !level.getBlockState(pos).isAir()) {
                        boolean edge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
                        this.placeBlock(level, edge ? boundaryState : insideState, x, y, z, box);
                    }
                }
            }
        }
    }

    protected void fillColumnDown(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos.MutableBlockPos mutableblockpos = this.getWorldPos(x, y, z);
        if (box.isInside(mutableblockpos)) {
            while (isReplaceableByStructures(level.getBlockState(mutableblockpos)) && mutableblockpos.getY() > level.getMinBuildHeight() + 1) {
                level.setBlock(mutableblockpos, state, 2);
                mutableblockpos.move(Direction.DOWN);
            }
        }
    }

    /**
     * Minecraft accepts air, a liquid block, glow lichen or seagrass; this stub accepts air or any
     * block holding a fluid, so waterlogged blocks pass and lichen and seagrass stop the column.
     */
    protected static boolean isReplaceableByStructures(BlockState state) {
        return state.isAir() || !state.getFluidState().isEmpty();
    }

    /**
     * Minecraft turns the chest toward open space and sets the loot table with a random seed on
     * its block entity; this stub places a default chest, records the table in chests and leaves
     * random unused.
     */
    protected boolean createChest(WorldGenLevel level, BoundingBox box, RandomSource random, int x, int y, int z, ResourceKey<LootTable> lootTable) {
        BlockPos pos = this.getWorldPos(x, y, z);
        if (!box.isInside(pos) || level.getBlockState(pos).getBlock() == Blocks.CHEST) return false;
        level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 2);
        this.chests.put(new BlockPos(pos.getX(), pos.getY(), pos.getZ()), lootTable);
        return true;
    }
}
