// Stand-in for the host's net.minecraft.world.level.levelgen.structure.StructureStart.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, null, List.of());
    @Nullable
    private final Structure structure;
    @Nullable
    private final ChunkPos chunkPos;
    private final List<StructurePiece> pieces;

    public StructureStart(@Nullable Structure structure, @Nullable ChunkPos chunkPos, List<StructurePiece> pieces) {
        this.structure = structure;
        this.chunkPos = chunkPos;
        this.pieces = pieces;
    }

    public boolean isValid() {
        return !this.pieces.isEmpty();
    }

    public List<StructurePiece> getPieces() {
        return this.pieces;
    }

    public Structure getStructure() {
        return this.structure;
    }


    /**
     * Recomputed on each call, with no caching and no structure-specific adjustment, unlike
     * Minecraft.
     */
    public BoundingBox getBoundingBox() {
        BoundingBox box = this.pieces.get(0).getBoundingBox();
        for (StructurePiece piece : this.pieces) box = box.encapsulate(piece.getBoundingBox());
        return box;
    }

    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, @Nullable ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        // Minecraft passes the center of the first piece's box at its floor instead of the chunk's
        // middle, and it calls the structure's afterPlace hook once the pieces are placed.
        BlockPos center = new BlockPos(chunkBox.minX() + 8, this.pieces.get(0).getBoundingBox().minY(), chunkBox.minZ() + 8);
        for (StructurePiece piece : this.pieces) {
            if (piece.getBoundingBox().intersects(chunkBox)) piece.postProcess(level, structureManager, generator, random, chunkBox, chunkPos, center);
        }
    }

    public void placeAll(WorldGenLevel level, StructureManager structureManager, RandomSource random) {
        if (!this.isValid()) return;
        structureManager.addStart(this);
        BoundingBox b = this.getBoundingBox();
        for (int cx = b.minX() >> 4; cx <= b.maxX() >> 4; cx++) {
            for (int cz = b.minZ() >> 4; cz <= b.maxZ() >> 4; cz++) {
                BoundingBox chunkBox = new BoundingBox(cx << 4, level.getMinBuildHeight(), cz << 4, (cx << 4) + 15, level.getMaxBuildHeight() - 1, (cz << 4) + 15);
                this.placeInChunk(level, structureManager, null, random, chunkBox, new ChunkPos(cx, cz));
            }
        }
    }
}
