// Stand-in for the host's net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;

public class StructurePiecesBuilder implements StructurePieceAccessor {
    private final List<StructurePiece> pieces = new ArrayList<>();

    @Override
    public void addPiece(StructurePiece piece) {
        this.pieces.add(piece);
    }

    @Nullable
    @Override
    public StructurePiece findCollisionPiece(BoundingBox box) {
        for (StructurePiece piece : this.pieces) {
            if (piece.getBoundingBox().intersects(box)) return piece;
        }
        return null;
    }

    public boolean isEmpty() {
        return this.pieces.isEmpty();
    }

    public BoundingBox getBoundingBox() {
        // On an empty builder this fails in get(0) with an index error, where Minecraft throws
        // IllegalStateException.
        BoundingBox box = this.pieces.get(0).getBoundingBox();
        for (StructurePiece piece : this.pieces) box = box.encapsulate(piece.getBoundingBox());
        return box;
    }

    public void moveInsideHeights(RandomSource random, int minY, int maxY) {
        BoundingBox box = this.getBoundingBox();
        int room = maxY - minY + 1 - box.getYSpan();
        int targetY = room > 1 ? minY + random.nextInt(room) : minY;
        int shift = targetY - box.minY();
        for (StructurePiece piece : this.pieces) piece.move(0, shift, 0);
    }

    /**
     * Returns a plain immutable list; Minecraft's builder returns a PiecesContainer.
     */
    public List<StructurePiece> build() {
        return List.copyOf(this.pieces);
    }
}
