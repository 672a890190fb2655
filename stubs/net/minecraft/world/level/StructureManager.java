// Stand-in for the host's net.minecraft.world.level.StructureManager.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    public final List<StructureStart> starts = new ArrayList<>();

    public void addStart(StructureStart start) { starts.add(start); }

    /**
     * Searches only starts added through addStart, not the chunks' structure references.
     */
    public StructureStart getStructureWithPieceAt(BlockPos pos, TagKey<Structure> tag) {
        Registry<Structure> registry = BuiltInRegistries.registry(Registries.STRUCTURE);
        for (StructureStart start : starts) {
            if (start.isValid() && registry != null && registry.wrapAsHolder(start.getStructure()).is(tag))
                for (StructurePiece piece : start.getPieces()) if (piece.getBoundingBox().isInside(pos)) return start;
        }
        return StructureStart.INVALID_START;
    }
}
