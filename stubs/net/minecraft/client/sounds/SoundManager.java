// Stand-in for the host's net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/**
 * Keeps sounds only in the queued and playing lists and plays no audio; the game's manager hands
 * them to its sound engine.
 */
public class SoundManager {
    public final List<TickableSoundInstance> queued = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();

    public void queueTickingSound(TickableSoundInstance sound) { queued.add(sound); }
    public boolean isActive(SoundInstance sound) { return playing.contains(sound); }
    public void stop(SoundInstance sound) { playing.remove(sound); }

    public void play(SoundInstance sound) {
        if (sound.canPlaySound() && (sound.getVolume() > 0.0F || sound.canStartSilent())) playing.add(sound);
    }

    public void tick() {
        List<TickableSoundInstance> starting = new ArrayList<>(queued);
        queued.clear();
        starting.forEach(this::play);
        playing.removeIf(sound -> sound instanceof TickableSoundInstance tickable && tickAndCheckStopped(tickable));
    }

    private static boolean tickAndCheckStopped(TickableSoundInstance sound) {
        sound.tick();
        return sound.isStopped() || !sound.canPlaySound();
    }
}
