/*
 * Tests that a player with Bad Omen gets Frenzy Omen instead when a post-tick player event is
 * posted inside a fortress. Spectator mode, Peaceful difficulty or a position outside the fortress
 * each leave Bad Omen in place.
 */
package com.raldalix.revotedwildfire.events;

import static com.raldalix.revotedwildfire.init.MobEffectInit.FRENZY_OMEN;
import static net.minecraft.world.Difficulty.*;
import static net.minecraft.world.effect.MobEffects.BAD_OMEN;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.revotedwildfire.blocks.FrenzySpawnerTest;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.*;

class FrenzyOmenTest {
  ServerLevel L = new ServerLevel();
  ServerPlayer P = new ServerPlayer(L);

  @BeforeAll static void boot() { StandInLoader.boot(); }

  /**
   * Moves the player, posts one post-tick event and reports whether Bad Omen has been swapped for
   * Frenzy Omen.
   */
  boolean converts(int x) {
    P.moveTo(x, 66, 5, 0, 0);
    NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(P));
    return P.hasEffect(FRENZY_OMEN) && !P.hasEffect(BAD_OMEN);
  }

  @Test void convertsInFortressOnly() {
    FrenzySpawnerTest.fortress(L); L.addFreshEntity(P);
    P.addEffect(new MobEffectInstance(BAD_OMEN, 100, 2));
    P.spectator = true; assertFalse(converts(5));
    P.spectator = false; L.difficulty = PEACEFUL; assertFalse(converts(5));
    L.difficulty = NORMAL; assertFalse(converts(40)); assertTrue(converts(5));
    var e = P.getEffect(FRENZY_OMEN);
    // The converted effect lasts 12000 ticks and keeps the Bad Omen amplifier of 2.
    assertTrue(e.duration == 12000 && e.amplifier == 2);
  }
}
