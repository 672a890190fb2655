/*
 * Hooks into Mob so that mobs spawned with the mod's frenzy spawner spawn type skip the spawn-rule
 * check and use FrenzyUtils to decide when they despawn. Both injections run at the head of the
 * target method. Each one overrides the result only when the spawn type matches, so all other mobs
 * keep the vanilla behaviour.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.enums.RWMobSpawnTypes;
import com.raldalix.revotedwildfire.util.FrenzyUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends Entity {
    /**
     * Exists only because the mixin class extends Entity and must pass its constructor arguments
     * through to compile.
     */
    public MobMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Binds to Mob's own getSpawnType, so the despawn hook can read why this mob was spawned.
     */
    @Shadow
    @Final
    public abstract MobSpawnType getSpawnType();

    /**
     * Static head hook on the spawn-rule check. Returning true for frenzy spawner spawns cancels
     * the vanilla body, so none of its placement conditions are tested.
     */
    @Inject(at = @At("HEAD"), method = "checkMobSpawnRules", cancellable = true)
    private static void revotedwildfire_frenzySpawnerSkipsSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random, CallbackInfoReturnable<Boolean> cir) {
        if (spawnType == RWMobSpawnTypes.FRENZY_SPAWNER.get()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * For frenzy mobs the result comes entirely from FrenzyUtils.checkFrenzyDespawnRules, and the
     * distance to the closest player is not consulted.
     */
    @Inject(at = @At("HEAD"), method = "removeWhenFarAway", cancellable = true)
    private void revotedwildfire_changeDespawnRulesForFrenzyMobs(double distanceToClosestPlayer, CallbackInfoReturnable<Boolean> cir) {
        if (this.getSpawnType() == RWMobSpawnTypes.FRENZY_SPAWNER.get()) {
            cir.setReturnValue(FrenzyUtils.checkFrenzyDespawnRules(this));
        }
    }
}
