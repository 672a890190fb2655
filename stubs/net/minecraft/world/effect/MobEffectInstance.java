// Stand-in for the host's net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    public final Holder<MobEffect> effect;
    public int duration, amplifier;
    public boolean ambient, visible;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }

    /**
     * A duration of -1 ends on the first tick here, while Minecraft treats -1 as infinite.
     */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration > 0;
    }

    public boolean update(MobEffectInstance other) {
        boolean stronger = other.amplifier > amplifier;
        // A weaker but longer instance is dropped, and a change to only ambient or visible returns
        // false; Minecraft keeps the former as a hidden effect and applies the latter.
        if (!stronger && (other.amplifier < amplifier || other.duration <= duration)) return false;
        amplifier = other.amplifier;
        duration = other.duration;
        ambient = other.ambient;
        visible = other.visible;
        return true;
    }
}
