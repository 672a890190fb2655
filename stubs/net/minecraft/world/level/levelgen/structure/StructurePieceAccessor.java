// Stand-in for the host's net.minecraft.world.level.levelgen.structure.StructurePieceAccessor.
package net.minecraft.world.level.levelgen.structure;

import javax.annotation.Nullable;

public interface StructurePieceAccessor {
    void addPiece(StructurePiece piece);

    @Nullable
    StructurePiece findCollisionPiece(BoundingBox box);
}
