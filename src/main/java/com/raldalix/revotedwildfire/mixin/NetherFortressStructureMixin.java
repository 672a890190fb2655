/*
 * Changes nether fortress generation in two ways. The settings passed to the constructor are
 * rebuilt to use the mod's BEARDLESS_BOX terrain adaptation. The height range used to place the
 * generated pieces is fixed at 35 to 100.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.enums.RWTerrainAdjustments;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressStructure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(NetherFortressStructure.class)
public abstract class NetherFortressStructureMixin {
    /**
     * Replaces the first StructureSettings argument before the constructor body runs. Biomes,
     * generation step and spawn overrides are copied unchanged, and only the terrain adaptation
     * differs.
     */
    @ModifyVariable(method = "<init>", at = @At(value = "HEAD"), ordinal = 0)
    private static Structure.StructureSettings revotedwildfire_changeNetherFortressTerrainAdaptation(Structure.StructureSettings settings) {
        return new Structure.StructureSettings.Builder(settings.biomes()).generationStep(settings.step()).spawnOverrides(settings.spawnOverrides()).terrainAdapation(RWTerrainAdjustments.BEARDLESS_BOX.get()).build();
    }

    // Replaces the height range passed to moveInsideHeights
    @ModifyArgs(method = "generatePieces", at = @At(value = "INVOKE", target = "moveInsideHeights"))
    private static void revotedwildfire_lowerNetherFortresses(Args args) {
        // Argument 0 is left as is. Arguments 1 and 2, the range bounds, become 35 and 100
        // whatever the caller computed.
        args.set(1, 35);
        args.set(2, 100);
    }
}
