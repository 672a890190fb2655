/*
 * Queues a looping Wildfire sound on the client that follows the given entity at volume 1.0 and
 * pitch 1.0.
 */
package com.raldalix.revotedwildfire.util;

import com.raldalix.revotedwildfire.audio.sfx.EntityLoopingSoundInstance;
import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.init.SoundEventInit;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

public class LoopingSoundUtils {
    public static void addWildfireLoopingSound(Wildfire object, Level level) {
        // On the server side the call does nothing, so shared code can call it without a side
        // check.
        if (level.isClientSide) Minecraft.getInstance().getSoundManager().queueTickingSound(
                new EntityLoopingSoundInstance(
                        object, SoundEventInit.WILDFIRE_LOOP.get(), object.getSoundSource(), 1.0F, 1.0F));
    }
}
