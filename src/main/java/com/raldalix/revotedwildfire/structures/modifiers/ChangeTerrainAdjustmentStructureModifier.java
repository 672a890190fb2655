/*
 * A structure modifier that replaces the terrain adjustment of every structure in a given holder
 * set. It applies the change only during the MODIFY phase and leaves structures outside the set
 * untouched. codec returns the MapCodec registered in StructureModifierInit, which ties this
 * record's two fields to its registered serializer.
 */
package com.raldalix.revotedwildfire.structures.modifiers;

import com.raldalix.revotedwildfire.init.StructureModifierInit;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.neoforged.neoforge.common.world.ModifiableStructureInfo;
import net.neoforged.neoforge.common.world.StructureModifier;

public record ChangeTerrainAdjustmentStructureModifier(
        HolderSet<Structure> structures, TerrainAdjustment terrainAdjustment
) implements StructureModifier {
    @Override
    public void modify(Holder<Structure> holder, Phase phase, ModifiableStructureInfo.StructureInfo.Builder builder) {
        if (phase == Phase.MODIFY && this.structures.contains(holder)) {
            builder.getStructureSettings().setTerrainAdaptation(this.terrainAdjustment);
        }
    }

    @Override
    public MapCodec<? extends StructureModifier> codec() {
        return StructureModifierInit.CHANGE_TERRAIN_ADJUSTMENT.get();
    }
}
