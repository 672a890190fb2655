// Stand-in for the host's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final SimpleParticleType POOF = simple("poof");
    public static final SimpleParticleType LARGE_SMOKE = simple("large_smoke");
    public static final SimpleParticleType FLAME = simple("flame");
    public static final SimpleParticleType SMOKE = simple("smoke");
    public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>(false));
    public static final ParticleType<BlockParticleOption> DUST_PILLAR = register("dust_pillar", new ParticleType<>(false));
    public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = register("entity_effect", new ParticleType<>(false));

    private static SimpleParticleType simple(String id) { return register(id, new SimpleParticleType(false)); }

    private static <T extends ParticleType<?>> T register(String id, T type) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, type); }
}
