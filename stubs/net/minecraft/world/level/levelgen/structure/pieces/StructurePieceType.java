// Stand-in for the host's net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceType {
    /**
     * Minecraft's load also takes a serialization context.
     */
    StructurePiece load(CompoundTag tag);

    interface ContextlessType extends StructurePieceType {
    }
}
