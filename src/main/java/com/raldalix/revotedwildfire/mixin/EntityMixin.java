/*
 * Makes any living entity that has the crucible power effect report itself as fire immune, while
 * every other entity keeps its normal answer.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.init.MobEffectInit;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Inject(at = @At("HEAD"), method = "fireImmune", cancellable = true)
    private void makeCruciblePoweredPlayersImmuneToFire(CallbackInfoReturnable<Boolean> callback) {
        // The cast through Object lets the mixin test the real target instance. Non-living
        // entities, and living ones without the effect, fall through to vanilla fireImmune.
        if ((Object) this instanceof LivingEntity livingEntity) {
            if (livingEntity.hasEffect(MobEffectInit.CRUCIBLE_POWER)) {
                callback.setReturnValue(true);
            }
        }
    }
}
