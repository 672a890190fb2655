// Stand-in for the host's net.minecraft.world.level.levelgen.structure.Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressStructure;
import net.neoforged.neoforge.common.world.ModifiableStructureInfo;

public abstract class Structure {

    /**
     * Encodes only a registry id here, while Minecraft's codec dispatches on the structure type to
     * that type's full codec.
     */
    public static final Codec<Structure> DIRECT_CODEC = ResourceLocation.CODEC.xmap(id -> BuiltInRegistries.STRUCTURE.get(id), s -> BuiltInRegistries.STRUCTURE.getKey(s));
    private final ModifiableStructureInfo modifiableStructureInfo;

    static {

        // Minecraft's Structure has no such initializer; here, loading this class also runs
        // NetherFortressStructure.bootstrap.
        NetherFortressStructure.bootstrap();
    }

    protected Structure(StructureSettings settings) {
        this.modifiableStructureInfo = new ModifiableStructureInfo(new ModifiableStructureInfo.StructureInfo(settings));
    }

    public ModifiableStructureInfo modifiableStructureInfo() {
        return this.modifiableStructureInfo;
    }

    public TerrainAdjustment terrainAdaptation() {
        return this.modifiableStructureInfo.get().structureSettings().terrainAdaptation();
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public StructureStart generate(GenerationContext context) {
        // Skips the biome check that Minecraft applies to the found position before building
        // pieces.
        Optional<GenerationStub> stub = this.findGenerationPoint(context);
        if (stub.isEmpty()) return StructureStart.INVALID_START;
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        return builder.isEmpty() ? StructureStart.INVALID_START : new StructureStart(this, context.chunkPos(), builder.build());
    }


    public record GenerationContext(RandomSource random, ChunkPos chunkPos) {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }

    public record StructureSettings(HolderSet<Biome> biomes, Map<MobCategory, StructureSpawnOverride> spawnOverrides, GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
        public static class Builder {
            private final HolderSet<Biome> biomes;
            private Map<MobCategory, StructureSpawnOverride> spawnOverrides = Map.of();
            private GenerationStep.Decoration step = GenerationStep.Decoration.SURFACE_STRUCTURES;
            private TerrainAdjustment terrainAdaptation = TerrainAdjustment.NONE;

            public Builder(HolderSet<Biome> biomes) {
                this.biomes = biomes;
            }

            public Builder spawnOverrides(Map<MobCategory, StructureSpawnOverride> spawnOverrides) {
                this.spawnOverrides = spawnOverrides;
                return this;
            }

            public Builder generationStep(GenerationStep.Decoration step) {
                this.step = step;
                return this;
            }

            public Builder terrainAdapation(TerrainAdjustment terrainAdaptation) {
                this.terrainAdaptation = terrainAdaptation;
                return this;
            }

            public StructureSettings build() {
                return new StructureSettings(this.biomes, this.spawnOverrides, this.step, this.terrainAdaptation);
            }
        }
    }
}
