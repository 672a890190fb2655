package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.enums.RWTerrainAdjustments;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.minecraft.world.level.levelgen.Beardifier;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Beardifier.class)
public abstract class BeardifierMixin {

    // beardless boxes override the stored local with 1 so no platform is added below them
    @ModifyVariable(method = "compute", at = @At("STORE"), ordinal = 7, order = 1200)
    private int revotedwildfire_removePlatformFromBeardlessBox(int original, @Local LocalRef<Beardifier.Rigid> rigid) {
        // ordinal 7 picks the eighth int local stored in compute. order 1200 runs this after
        // mixins at the default order on the same target.
        return rigid.get().terrainAdjustment() == RWTerrainAdjustments.BEARDLESS_BOX.get() ? 1 : original;
    }

    // beardless boxes are treated as beard boxes so the vanilla switch has a case for them
    @ModifyExpressionValue(method = "compute", at = @At(value = "INVOKE", target = "terrainAdjustment"))
    private TerrainAdjustment revotedwildfire_preventBeardlessBoxCrashingSwitch(TerrainAdjustment adjustment) {
        // Only the value read at the call is swapped. The rigid itself still holds BEARDLESS_BOX,
        // which the check above depends on.
        return adjustment == RWTerrainAdjustments.BEARDLESS_BOX.get() ? TerrainAdjustment.BEARD_BOX : adjustment;
    }
}
