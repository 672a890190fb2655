// Stand-in for the host's net.minecraft.world.level.levelgen.structure.structures.NetherFortressStructure.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class NetherFortressStructure extends Structure {

    /**
     * Registered at class load with an empty biome set and no spawn overrides; Minecraft builds
     * the fortress in its structure bootstrap with fortress biomes and a monster spawn override.
     */
    public static final NetherFortressStructure FORTRESS = Registry.register(BuiltInRegistries.STRUCTURE, "fortress",
            new NetherFortressStructure(new Structure.StructureSettings.Builder(HolderSet.direct()).generationStep(GenerationStep.Decoration.UNDERGROUND_DECORATION).build()));

    public static void bootstrap() {
    }

    public NetherFortressStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        BlockPos pos = new BlockPos(context.chunkPos().getMinBlockX(), 64, context.chunkPos().getMinBlockZ());
        return Optional.of(new Structure.GenerationStub(pos, builder -> generatePieces(builder, context)));
    }

    public static void generatePieces(StructurePiecesBuilder builder, Structure.GenerationContext context) {
        RandomSource random = context.random();
        NetherFortressPieces.StartPiece start = new NetherFortressPieces.StartPiece(random, context.chunkPos().getMinBlockX() + 2, context.chunkPos().getMinBlockZ() + 2);
        builder.addPiece(start);
        start.addChildren(start, builder, random);
        List<StructurePiece> pending = start.pendingChildren;
        while (!pending.isEmpty()) {
            pending.remove(random.nextInt(pending.size())).addChildren(start, builder, random);
        }
        builder.moveInsideHeights(random, 48, 70);
    }
}
