/*
 * Lets living entities with the crucible power effect swim in lava, since NeoForge asks
 * canSwimInFluidType separately for each fluid type.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.init.MobEffectInit;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.extensions.ILivingEntityExtension;
import net.neoforged.neoforge.fluids.FluidType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ILivingEntityExtension.class)
public interface ILivingEntityExtensionMixin {
    /**
     * Shadows the interface's self() so the injected method can reach the LivingEntity behind the
     * extension.
     */
    @Shadow LivingEntity self();

    @Inject(at = @At("HEAD"), method = "canSwimInFluidType", cancellable = true)
    private void allowCruciblePoweredMobsToSwimInLava(FluidType type, CallbackInfoReturnable<Boolean> ci) {
        // Only lava is forced to true. For other fluids, or without the effect, the default answer
        // stands.
        if (self().hasEffect(MobEffectInit.CRUCIBLE_POWER) && type == NeoForgeMod.LAVA_TYPE.value()) {
            ci.setReturnValue(true);
        }
    }
}
