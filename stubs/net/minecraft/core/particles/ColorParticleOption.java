// Stand-in for the host's net.minecraft.core.particles.ColorParticleOption.
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType<ColorParticleOption> getType, int color) implements ParticleOptions {
    public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int argb) { return new ColorParticleOption(type, argb); }
}
