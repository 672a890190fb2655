/*
 * On every player tick, after the server-side update, swaps Bad Omen for Frenzy Omen when the
 * player stands in any fortress as FrenzyUtils judges it and the difficulty is not peaceful.
 */
package com.raldalix.revotedwildfire.events;

import com.raldalix.revotedwildfire.init.MobEffectInit;
import com.raldalix.revotedwildfire.util.FrenzyUtils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "revotedwildfire")
public class ConvertBadOmenEvent {

    @SubscribeEvent
    public static void convertBadOmen(PlayerTickEvent.Post event){
        // The ServerPlayer pattern limits this to the server, and spectators are skipped.
        if(event.getEntity() instanceof ServerPlayer player && !player.isSpectator() && player.hasEffect(MobEffects.BAD_OMEN) && FrenzyUtils.isEntityInAnyFortress(player)){
            ServerLevel serverLevel = player.serverLevel();
            if(serverLevel.getDifficulty() != Difficulty.PEACEFUL){
                // 12000 ticks is ten minutes at 20 ticks per second. The amplifier carries over,
                // so Bad Omen with amplifier 2 becomes Frenzy Omen with amplifier 2.
                player.addEffect(new MobEffectInstance(MobEffectInit.FRENZY_OMEN, 12000, player.getEffect(MobEffects.BAD_OMEN).getAmplifier()));
                // Removal comes after the amplifier is read, because getEffect would return null
                // once Bad Omen is gone.
                player.removeEffect(MobEffects.BAD_OMEN);
            }
        }
    }
}
