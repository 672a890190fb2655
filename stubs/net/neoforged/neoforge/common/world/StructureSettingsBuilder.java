// Stand-in for the host's net.neoforged.neoforge.common.world.StructureSettingsBuilder.
package net.neoforged.neoforge.common.world;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

/**
 * Only terrain adaptation can be changed here; NeoForge's builder can also edit biomes, spawn
 * overrides and step.
 */
public class StructureSettingsBuilder {
    private final Structure.StructureSettings original;
    private TerrainAdjustment terrainAdaptation;

    private StructureSettingsBuilder(Structure.StructureSettings original) {
        this.original = original;
        this.terrainAdaptation = original.terrainAdaptation();
    }

    public static StructureSettingsBuilder copyOf(Structure.StructureSettings settings) {
        return new StructureSettingsBuilder(settings);
    }

    public void setTerrainAdaptation(TerrainAdjustment terrainAdaptation) {
        this.terrainAdaptation = terrainAdaptation;
    }

    public Structure.StructureSettings build() {
        return new Structure.StructureSettings(this.original.biomes(), this.original.spawnOverrides(), this.original.step(), this.terrainAdaptation);
    }
}
