/*
 * Exercises the crucible and its power effect on server and client levels. The cases are the
 * 40-tick update cycle with its sounds, range and attack, the 16-block frame minimum, client
 * particles and rotation, lava motion and fire immunity under the effect, break speed in lava, and
 * fog and overlay from inside lava. The helpers build a crucible in lava framed with nether
 * bricks, place entities along x from its centre, count played sounds and step ticks.
 */
package com.raldalix.revotedwildfire.blocks;

import static com.raldalix.revotedwildfire.init.MobEffectInit.CRUCIBLE_POWER;
import static com.raldalix.revotedwildfire.init.SoundEventInit.*;
import static net.neoforged.neoforge.common.NeoForgeMod.*;
import static com.mojang.blaze3d.shaders.FogShape.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.raldalix.revotedwildfire.blocks.blockentities.CrucibleBlockEntity;
import com.raldalix.revotedwildfire.init.*;
import com.raldalix.revotedwildfire.util.OverlayUtils;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.client.renderer.FogRenderer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;

class CrucibleTest {
    static final BlockPos P = new BlockPos(0, 64, 0);

    @BeforeAll static void boot() { StandInLoader.boot(); }

    static void set(Level l, BlockPos q, boolean lava) { l.setBlock(q, (lava ? Blocks.LAVA : Blocks.AIR).defaultBlockState(), 3); }

    // in lava; bricks on the 5x5x5 shell or its y=64 ring
    static CrucibleBlockEntity crucible(Level l, boolean shell) {
        // With shell true, all 125 cells of the 5x5x5 cube get bricks, and 42 of them are frame
        // positions. Ring only fills y=64, whose 16 cells on the 5x5 ring are exactly the 16 frame
        // positions in that layer.
        for (BlockPos q : BlockPos.betweenClosed(-2, 62, -2, 2, 66, 2)) if (shell || q.getY() == 64) l.setBlock(q, Blocks.NETHER_BRICKS.defaultBlockState(), 3);
        // The lava overwrites the inner 3x3x3 bricks, then the crucible takes the centre, leaving
        // lava in all 26 neighbours.
        for (BlockPos q : BlockPos.betweenClosed(-1, 63, -1, 1, 65, 1)) set(l, q, true);
        l.setBlock(P, BlockInit.CRUCIBLE.get().defaultBlockState(), 3);
        return (CrucibleBlockEntity) l.getBlockEntity(P);
    }

    /**
     * Entities stand at y 64 while the crucible centre is (0.5, 64.5, 0.5), so dx is close to
     * their distance from it: dx 90 gives about 90.001.
     */
    static <T extends LivingEntity> T add(Level l, T e, double dx) { e.setPos(0.5 + dx, 64, 0.5); l.addFreshEntity(e); return e; }
    static ServerPlayer pl(ServerLevel l, double dx) { return add(l, new ServerPlayer(l), dx); }
    /**
     * Counts recorded sounds whose event is the supplier's value.
     */
    static long n(Level l, Supplier<?> s) { return l.sounds.stream().filter(r -> r.sound() == s.get()).count(); }
    static void ticks(Level l, int n) { for (int i = 0; i < n; i++) l.tick(); }
    static void power(LivingEntity e) { e.addEffect(new MobEffectInstance(CRUCIBLE_POWER, 999)); }

    @Test void crucibleCycle() {
        var l = new ServerLevel();
        var be = crucible(l, true);
        ServerPlayer near = pl(l, 90), far = pl(l, 100);
        LivingEntity m5 = add(l, EntityType.SKELETON.create(l), 5), m7 = add(l, EntityType.SKELETON.create(l), 7);
        // At tick 40 the first update runs. 40 % 80 is not 0, so the short ambient plays, and the
        // full frame gives 42 / 7 × 16 = 96 blocks of range.
        ticks(l, 40);
        assertTrue(be.isActive && be.effectBlocks.size() == 42);
        assertEquals(List.of(1L, 1L, 0L, 1L), List.of(n(l, CRUCIBLE_ACTIVATE), n(l, CRUCIBLE_AMBIENT_SHORT), n(l, CRUCIBLE_AMBIENT), n(l, CRUCIBLE_ATTACK)));
        var e = near.getEffect(CRUCIBLE_POWER);
        // Near at about 90 blocks gets the effect and far at 100 does not; the duration was 260
        // when given.
        assertTrue(e.getAmplifier() == 0 && e.isAmbient() && e.duration > 250 && !far.hasEffect(CRUCIBLE_POWER));
        // Only the nearest monster inside 8 blocks is hurt, so the one at 5 drops from 20 to 16
        // and the one at 7 is untouched.
        assertTrue(m5.getHealth() == 16 && m7.getHealth() == 20);
        // Tick 80 is divisible by 80, so the long ambient plays once.
        ticks(l, 40);
        assertEquals(1, n(l, CRUCIBLE_AMBIENT));
        set(l, P.below(), false);
        // The lava below is gone, so the 26-lava check fails at tick 120 and one deactivate sound
        // plays.
        ticks(l, 40);
        assertTrue(!be.isActive && n(l, CRUCIBLE_DEACTIVATE) == 1);
        set(l, P.below(), true);
        // The lava is back, and tick 160 plays a second activate sound.
        ticks(l, 40);
        assertEquals(2, n(l, CRUCIBLE_ACTIVATE));
        // Clearing entries 15 to 41 leaves 15 frame blocks, one under the minimum. Ambients played
        // at 40, 80 and 160 only, three in all.
        for (BlockPos q : be.effectBlocks.subList(15, 42)) set(l, q, false);
        ticks(l, 40);
        assertTrue(n(l, CRUCIBLE_DEACTIVATE) == 2 && n(l, CRUCIBLE_AMBIENT) + n(l, CRUCIBLE_AMBIENT_SHORT) == 3);
    }

    @Test void frameRule() {
        // l15 loses one ring block and stays at 15, so it stays silent. In l, the 16 ring blocks
        // give 16 / 7 × 16 = 32 blocks of range, and 16 is under 42, so no attack.
        ServerLevel l = new ServerLevel(), l15 = new ServerLevel();
        crucible(l, false); crucible(l15, false);
        set(l15, P.offset(2, 0, 0), false);
        ServerPlayer in = pl(l, 30), out = pl(l, 40);
        LivingEntity m = add(l, EntityType.SKELETON.create(l), 3);
        ticks(l, 40); ticks(l15, 40);
        assertTrue(n(l, CRUCIBLE_ACTIVATE) == 1 && in.hasEffect(CRUCIBLE_POWER) && !out.hasEffect(CRUCIBLE_POWER) && m.getHealth() == 20f && l15.sounds.isEmpty());
    }

    @Test void clientParticles() {
        var l = new ClientLevel();
        var be = crucible(l, true);
        // The client turns from the tick-40 update through tick 200, 161 ticks. The client plays
        // no sounds.
        ticks(l, 200);
        assertTrue(be.isActive && be.activeRotation == 161 && l.sounds.isEmpty() && !l.particles.isEmpty());
        // Frame offsets are 2 to about 2.83 blocks long, and each axis gets up to half a block of
        // jitter, which the band of 2.4 ± 1.3 allows.
        assertTrue(l.particles.stream().allMatch(p -> p.options() == ParticleTypeInit.CRUCIBLE.get() && p.x() == 0.5 && p.y() == 64.5 && Math.abs(new Vec3(p.xd(), p.yd(), p.zd()).length() - 2.4) < 1.3));
        assertFalse(Minecraft.getInstance().particleEngine.particles.isEmpty());
    }

    static void mv(Entity e, double h, double v) { assertTrue(e.getDeltaMovement().distanceTo(new Vec3(h, v, h)) < 1e-9); }

    /**
     * Both players start with the same motion in lava. Only the powered one is fire immune and
     * unharmed, and it ends the tick at 0.12 per axis against 0.1.
     */
    @Test void fireSwimMotion() {
        var l = new ServerLevel();
        set(l, P, true);
        ServerPlayer a = pl(l, 0), b = pl(l, 0);
        power(a);
        a.setDeltaMovement(0.2, 0.2, 0.2); b.setDeltaMovement(0.2, 0.2, 0.2);
        l.tick();
        assertTrue(a.fireImmune() && a.getHealth() == 20f && !b.fireImmune() && b.getHealth() < 20f);
        assertTrue(a.canSwimInFluidType(LAVA_TYPE.value()) && !b.canSwimInFluidType(LAVA_TYPE.value()) && !a.canSwimInFluidType(EMPTY_TYPE.value()));
        mv(a, 0.12, 0.12); mv(b, 0.1, 0.1);
        a.swimming = true;
        // Swimming and sinking: the powered player's motion becomes 0.16 and -0.06. Out of lava at
        // y 70, the same input gives 0.182 and -0.196.
        a.setDeltaMovement(0.2, -0.2, 0.2); l.tick(); mv(a, 0.16, -0.06);
        a.setPos(0.5, 70, 0.5); a.setDeltaMovement(0.2, -0.2, 0.2); l.tick(); mv(a, 0.182, -0.196);
    }

    @Test void breakSpeed() {
        var l = new ServerLevel();
        set(l, P, true);
        var p = pl(l, 0);
        // Posts a break speed event starting from 10 and reads the speed after all handlers.
        Supplier<Float> speed = () -> NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(p, l.getBlockState(P), 10f, P)).getNewSpeed();
        assertEquals(10f, speed.get());
        set(l, P.above(), true);
        // Lava at P.above, at the player's eyes, cuts speed to a tenth; the effect then brings it
        // to half, 5.
        assertEquals(1f, speed.get(), 1e-6);
        power(p);
        assertEquals(5f, speed.get());
    }

    static void fog(Camera c, Object... want) {
        // Terrain fog with a render distance of 192, not thick fog; the test reads back the shader
        // fog values it sets.
        FogRenderer.setupFog(c, FogMode.FOG_TERRAIN, 192f, false, 0f);
        assertEquals(List.of(want), List.of(RenderSystem.shaderFogStart, RenderSystem.shaderFogEnd, RenderSystem.shaderFogShape));
    }

    @Test void fogAndOverlay() {
        var l = new ClientLevel();
        set(l, P.above(), true);
        Player p = add(l, new Player(l) {}, 0);
        var cam = new Camera();
        cam.level = l; cam.entity = p;
        fog(cam, 0.25f, 1f, SPHERE);
        power(p);
        // start was passed before the mixin runs
        fog(cam, 0.25f, 15f, CYLINDER);
        p.spectator = true;
        // A spectator in lava gets -8 to 96, spherical.
        fog(cam, -8f, 96f, SPHERE);
        p.spectator = false;
        // an effect fog applies
        FogRenderer.MOB_EFFECT_FOG.add(new MobEffectFogFunction() {
            public boolean isEnabled(LivingEntity e, float t) { return true; }
            public void setupFog(FogData d, LivingEntity e, float f, float t) {}
        });
        fog(cam, 0.25f, 1f, SPHERE);
        FogRenderer.MOB_EFFECT_FOG.clear();
        set(l, P.above(), false);
        // Out of lava, the fog starts at 0.75 × 192 = 144 and ends at 192.
        fog(cam, 144f, 192f, SPHERE);
        Minecraft mc = Minecraft.getInstance();
        var vs = mc.renderBuffers().bufferSource().vertices;
        vs.clear();
        // Only the lava overlay draws UNDER_LAVA, as four vertices each with alpha 0.25.
        for (var t : List.of(WATER_TYPE, LAVA_TYPE)) IClientFluidTypeExtensions.of(t.value()).renderOverlay(mc, new PoseStack());
        assertEquals(List.of(0.25f, 0.25f, 0.25f, 0.25f), vs.stream().filter(v -> OverlayUtils.UNDER_LAVA.equals(v.renderType.texture())).map(v -> v.alpha).toList());
    }
}
