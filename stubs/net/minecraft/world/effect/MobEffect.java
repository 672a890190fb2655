// Stand-in for the host's net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    public final MobEffectCategory category;
    public final int color;
    @Nullable public SoundEvent soundOnAdded;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffect withSoundOnAdded(SoundEvent sound) {
        this.soundOnAdded = sound;
        return this;
    }

    public MobEffectCategory getCategory() { return category; }

    public ParticleOptions createParticleOptions(MobEffectInstance instance) {
        // Always fully opaque here; Minecraft lowers the alpha for ambient instances.
        return ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, 0xFF000000 | color);
    }

    public void onEffectAdded(LivingEntity entity, int amplifier) {
        if (soundOnAdded != null) entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), soundOnAdded, entity.getSoundSource(), 1.0F, 1.0F);
    }
}
