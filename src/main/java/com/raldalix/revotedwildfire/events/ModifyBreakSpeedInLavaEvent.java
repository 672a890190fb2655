/*
 * Scales mining speed down whenever the player's eyes are inside lava, with a milder factor when
 * the crucible power effect is active.
 */
package com.raldalix.revotedwildfire.events;

import com.raldalix.revotedwildfire.init.MobEffectInit;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "revotedwildfire")
public class ModifyBreakSpeedInLavaEvent {
    // Slows mining while the player's eyes are in lava; crucible power lessens the penalty
    @SubscribeEvent
    public static void modifyBreakSpeed(PlayerEvent.BreakSpeed event) {
        // Only the eye position counts, so standing with just the feet in lava leaves the speed
        // unchanged.
        if (event.getEntity().isEyeInFluidType(NeoForgeMod.LAVA_TYPE.value())) {
            if(event.getEntity().hasEffect(MobEffectInit.CRUCIBLE_POWER)){
                // A speed of 10 becomes 5 with crucible power.
                event.setNewSpeed(event.getNewSpeed() * 0.5f);
            }
            else{
                // Without the effect, a speed of 10 becomes 1.
                event.setNewSpeed(event.getNewSpeed() * 0.1f);
            }
        }
    }
}
