/*
 * Registers the mod's two mob effects in a deferred registry. Frenzy omen is neutral, shows its
 * own particle and plays a sound when applied, while crucible power is beneficial with only a
 * colour.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.effects.SimpleEffect;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MobEffectInit {

    public static final DeferredRegister<MobEffect> REGISTER = DeferredRegister.create(Registries.MOB_EFFECT, "revotedwildfire");

    /**
     * 15715670 is the effect colour as a packed RGB integer. The particle supplier is widened
     * through cast, and the sound is looked up when the effect is built.
     */
    public static final Holder<MobEffect> FRENZY_OMEN = REGISTER.register("frenzy_omen",
        () -> (new SimpleEffect(MobEffectCategory.NEUTRAL, 15715670, cast(ParticleTypeInit.FRENZY_OMEN)))
            .withSoundOnAdded(SoundEventInit.FRENZY_OMEN_APPLIED.get()));
    /**
     * No particle argument is given, so this effect relies on SimpleEffect's defaults for
     * particles.
     */
    public static final Holder<MobEffect> CRUCIBLE_POWER = REGISTER.register("crucible_power",
        () -> (new SimpleEffect(MobEffectCategory.BENEFICIAL, 9312007)));

    // Widens a particle type supplier to the ParticleOptions supplier the effect expects
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Supplier<ParticleOptions> cast(Supplier<SimpleParticleType> particle){
        // The raw cast is sound in practice, because the supplier only ever returns a
        // SimpleParticleType, which is a ParticleOptions. Erasure means no check happens at
        // runtime.
        return (Supplier) particle;
    }
}
