// Stand-in for the host's net.minecraft.client.resources.sounds.SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    static RandomSource createUnseededRandom() { return RandomSource.create(); }

    ResourceLocation getLocation();
    boolean isLooping();
    float getVolume();
    float getPitch();
    double getX();
    double getY();
    double getZ();

    default boolean canStartSilent() { return false; }
    default boolean canPlaySound() { return true; }
}
