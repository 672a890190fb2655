/*
 * Declares the three custom particle types in a deferred registry. ClientEvents later pairs each
 * one with a vanilla particle provider.
 */
package com.raldalix.revotedwildfire.init;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ParticleTypeInit {

    public static final DeferredRegister<ParticleType<?>> REGISTER = DeferredRegister.create(Registries.PARTICLE_TYPE, "revotedwildfire");

    /**
     * false leaves the override-limiter flag off, so these particles obey the client's particle
     * setting and distance limits.
     */
    public static final Supplier<SimpleParticleType> FRENZY_OMEN = REGISTER.register("frenzy_omen",
        () -> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> CRUCIBLE = REGISTER.register("crucible",
        () -> new SimpleParticleType(false));
    public static final Supplier<SimpleParticleType> FRENZY_SPAWNER_RECHARGE = REGISTER.register("frenzy_spawner_recharge",
        () -> new SimpleParticleType(false));

}
