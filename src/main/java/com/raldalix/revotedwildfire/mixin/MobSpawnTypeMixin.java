/*
 * Adds a new constant to the MobSpawnType enum and makes it count as a spawner type that ignores
 * light requirements. The static field initializer builds the constant through an invoker of the
 * enum's constructor, then swaps in an enlarged $VALUES array so the enum's values include it. The
 * two injections test the incoming type against RWMobSpawnTypes.FRENZY_SPAWNER.get() and return
 * true only on a match.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.enums.RWMobSpawnTypes;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.world.entity.MobSpawnType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Unique
@Mixin(MobSpawnType.class)
public class MobSpawnTypeMixin {

    @Shadow
    @Final
    @Mutable
    private static MobSpawnType[] $VALUES;

    /**
     * Built while MobSpawnType initializes its statics, using the name stored in
     * RWMobSpawnTypes.FRENZY_SPAWNER.key.
     */
    private static final MobSpawnType FRENZY_SPAWNER = revotedwildfire_addNewMobSpawnType(RWMobSpawnTypes.FRENZY_SPAWNER.key);

    /**
     * Mixin replaces this body with a call to the enum's constructor, so the AssertionError can
     * only be reached if the invoker was not applied.
     */
    @Invoker("<init>")
    public static MobSpawnType revotedwildfire_initNewMobSpawnType(String name, int ordinal) {
        throw new AssertionError();
    }

    // Creates a new enum constant and appends it to the enum's values array
    private static MobSpawnType revotedwildfire_addNewMobSpawnType(String name) {
        ArrayList<MobSpawnType> types = new ArrayList<>(Arrays.asList($VALUES));
        // The new ordinal is one past the last existing constant's ordinal. If the last ordinal is
        // 7, the new constant gets 8, which is its index once appended.
        MobSpawnType type = revotedwildfire_initNewMobSpawnType(name, types.get(types.size() - 1).ordinal() + 1);
        types.add(type);
        // The list is a fresh copy of the old array, so the old array is not modified and the
        // field now points at the larger one.
        $VALUES = types.toArray(new MobSpawnType[0]);
        return type;
    }

    /**
     * Frenzy spawns report themselves as spawner spawns to every caller of isSpawner.
     */
    @Inject(at = @At("HEAD"), method = "isSpawner", cancellable = true)
    private static void revotedwildfire_frenzySpawnerIsSpawner(MobSpawnType spawnType, CallbackInfoReturnable<Boolean> cir) {
        if (spawnType == RWMobSpawnTypes.FRENZY_SPAWNER.get()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Frenzy spawns bypass light-level checks wherever the game consults ignoresLightRequirements.
     */
    @Inject(at = @At("HEAD"), method = "ignoresLightRequirements", cancellable = true)
    private static void revotedwildfire_frenzySpawnerIgnoresLightRequirements(MobSpawnType spawnType, CallbackInfoReturnable<Boolean> cir) {
        if (spawnType == RWMobSpawnTypes.FRENZY_SPAWNER.get()) {
            cir.setReturnValue(true);
        }
    }
}
