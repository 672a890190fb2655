// Stand-in for the host's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Builds a new source on every call from a fixed registry; the game's instance reads the
     * world's damage types and reuses the common sources.
     */
    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(BuiltInRegistries.DAMAGE_TYPE.getHolderOrThrow(key), direct, causing);
    }

    public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
    public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE, null, null); }
    public DamageSource lava() { return source(DamageTypes.LAVA, null, null); }
    public DamageSource drown() { return source(DamageTypes.DROWN, null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
}
