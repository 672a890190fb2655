/*
 * Client-only looping sound pinned to an entity. Construction copies the entity's position and
 * starts looping with no delay at the given volume and pitch. Each tick then follows the entity
 * until it is removed, after which the sound fades out and stops. It plays only while the entity
 * is not silent.
 */
package com.raldalix.revotedwildfire.audio.sfx;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EntityLoopingSoundInstance extends AbstractTickableSoundInstance {

    protected final Entity entity;

    public EntityLoopingSoundInstance(Entity entity, SoundEvent soundIn, SoundSource categoryIn, float volumeIn,
                                      float pitchIn) {
        super(soundIn, categoryIn, SoundInstance.createUnseededRandom());
        this.entity = entity;
        this.x = (float) entity.getX();
        this.y = (float) entity.getY();
        this.z = (float) entity.getZ();
        this.looping = true;
        this.delay = 0;
        this.volume = volumeIn;
        this.pitch = pitchIn;
    }

    public void tick() {
        if (!this.entity.isRemoved()) {
            this.x = (float) this.entity.getX();
            this.y = (float) this.entity.getY();
            this.z = (float) this.entity.getZ();
        } else {
            // Once the entity is gone, volume drops by 0.05 per tick, so a starting volume of 1.0
            // reaches zero and stops after about 20 ticks. Pitch falls half as fast and may still
            // be above zero at that point.
            if (this.pitch > 0) this.pitch -= 0.025f;
            if (this.volume > 0) this.volume -= 0.05f;
            if (volume <= 0) this.stop();
        }
    }

    @Override
    public boolean canStartSilent() {
        return true;
    }

    @Override
    public boolean canPlaySound() {
        return !this.entity.isSilent();
    }
}
