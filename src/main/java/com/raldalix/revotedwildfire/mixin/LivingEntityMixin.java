/*
 * Speeds up movement in lava for living entities that have the crucible power effect. It runs
 * after vanilla travel has set this tick's velocity.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.init.MobEffectInit;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {
    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow protected abstract boolean isAffectedByFluids();

    @Shadow public abstract boolean canStandOnFluid(FluidState fluidState);

    @Shadow public abstract boolean hasEffect(Holder<MobEffect> pEffect);

    @Inject(at = @At("TAIL"), method = "travel", cancellable = true)
    private void allowCruciblePoweredPlayersToSwimFasterInLava(Vec3 travelVec, CallbackInfo ci) {
        FluidState fluidState = this.level().getFluidState(blockPosition());
        // Same gate as vanilla's lava handling: the entity is in lava, moved by fluids and not
        // standing on the lava surface.
        if ((isInLava() && isAffectedByFluids()) && !canStandOnFluid(fluidState)) {
            if (this.hasEffect(MobEffectInit.CRUCIBLE_POWER)) {
                // Horizontal speed is multiplied by 1.6 while swimming and by 1.2 otherwise.
                // Upward y uses the same factor, but downward y is cut to 0.6. For example,
                // swimming (0.1, -0.2, 0.1) becomes (0.16, -0.12, 0.16), which slows sinking.
                double factor = this.isSwimming() ? 1.6D : 1.2D;
                this.setDeltaMovement(this.getDeltaMovement().multiply(factor, this.getDeltaMovement().y < 0 ? 0.6D : factor, factor));
            }
        }
    }
}
