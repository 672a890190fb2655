/*
 * A mob effect whose particle options come from a factory stored at construction and applied per
 * effect instance. The color-only constructor builds entity-effect particles tinted with the
 * effect color, with a faint alpha for ambient instances. The other constructor returns the given
 * particle supplier for every instance.
 */
package com.raldalix.revotedwildfire.effects;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;

public class SimpleEffect extends MobEffect {
	/**
	 * 0.15 * 255 = 38.25, floored to 38, is the alpha used for ambient instances.
	 */
	private static final int AMBIENT_ALPHA = Mth.floor(0.15F * 255.0F);
	private final Function<MobEffectInstance, Supplier<ParticleOptions>> particleFactory;

	public SimpleEffect(MobEffectCategory mobEffectCategory, int color) {
		super(mobEffectCategory, color);
		this.particleFactory = effect -> {
			int alpha = effect.isAmbient() ? AMBIENT_ALPHA : 255;
			return () -> ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, FastColor.ARGB32.color(alpha, color));
		};
	}

	public SimpleEffect(MobEffectCategory mobEffectCategory, int color, Supplier<ParticleOptions> particle) {
		super(mobEffectCategory, color);
		this.particleFactory = effect -> particle;
	}

	public ParticleOptions createParticleOptions(MobEffectInstance mobEffectInstance) {
		return this.particleFactory.apply(mobEffectInstance).get();
	}
}
