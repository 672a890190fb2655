/*
 * Tests client rendering with recording buffers: the wildfire body, glow and shield layers,
 * crucible and frenzy spawner block entity renderers, effect particles and the wildfire's looping
 * sound. draw() and the dispatchers record every model part drawn, with its render type and
 * overlay, so the tests compare part names, textures and transforms.
 */
package com.raldalix.revotedwildfire.renderers;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.raldalix.revotedwildfire.audio.sfx.EntityLoopingSoundInstance;
import com.raldalix.revotedwildfire.blocks.blockentities.*;
import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.init.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

class ClientTest {
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * NO is the untinted overlay and RED the packed hurt-tint overlay; the glow checks use the
     * separate literal overlay 3.
     */
    static final int NO = OverlayTexture.NO_OVERLAY, RED = OverlayTexture.pack(0, 3);
    /**
     * BASE and GLOW name the render types of the body and glow layers, and ALL lists the six parts
     * drawn, in draw order.
     */
    static final String BASE = "entity_cutout_no_cull", GLOW = "breeze_eyes", ALL = "body rods shield1 shield2 shield3 shield4";

    @BeforeAll static void boot() { StandInLoader.boot(); }
    static Wildfire wf(Level l) { return EntityTypeInit.WILDFIRE.get().create(l); }
    /**
     * Blaze melee damage, so the shield takes it first as in WildfireTest.
     */
    static void hit(Wildfire w, float f) { w.hurt(w.level().damageSources().mobAttack(EntityType.BLAZE.create(w.level())), f); }

    static BufferSource draw(Entity e) {
        var b = new BufferSource();
        // Renders at the origin with packed light 15; the buffer keeps each drawn part for pts()
        // and tex().
        MC.getEntityRenderDispatcher().render(e, 0, 0, 0, 0, 0, new PoseStack(), b, 15);
        return b;
    }
    static String pts(BufferSource b, String type, int overlay) {
        // Space-joined names of the parts drawn with this render type and overlay, in draw order.
        return b.parts.stream().filter(p -> p.renderType().name().equals(type) && p.overlay() == overlay).map(p -> p.part().name).collect(Collectors.joining(" "));
    }
    static List<String> tex(BufferSource b) {
        // Texture paths in first-use order, each once, with the entity texture folder removed.
        return b.parts.stream().map(p -> p.renderType().texture().getPath().replace("textures/entity/", "")).distinct().toList();
    }

    @Test
    void wildfireRendererAndLayers() {
        var w = wf(new ServerLevel());
        var b = draw(w);
        assertEquals(ALL, pts(b, BASE, NO));
        assertEquals(ALL, pts(b, GLOW, NO));
        assertEquals(List.of("wildfire.png", "wildfire_glow.png"), tex(b));
        // After a 10-point shield hit, the glow layer draws shield4 again with overlay 3, and a
        // translucent pass draws shield4 alone.
        hit(w, 10);
        b = draw(w);
        assertEquals(ALL, pts(b, BASE, NO));
        assertEquals(ALL + " shield4", pts(b, GLOW, NO) + " " + pts(b, GLOW, 3));
        assertEquals("shield4", pts(b, "entity_translucent", NO));
        // At shield 55 the translucent pass draws shield2 instead, with the high-crackiness
        // texture as the third texture.
        w.setShieldHealth(55);
        b = draw(w);
        assertEquals("shield2", pts(b, "entity_translucent", NO));
        assertEquals("wildfire_crackiness_high.png", tex(b).get(2));
        w.invulnerableTime = 0;
        w.hurt(w.level().damageSources().magic(), 1);
        b = draw(w);
        // Magic damage tints the body RED and repeats the whole glow layer with overlay 3.
        assertEquals(ALL, pts(b, BASE, RED));
        assertEquals(ALL + " shield2", pts(b, GLOW, 3));
    }

    @Test
    void overlayBranchesAndInvisible() {
        var sl = new ServerLevel();
        var w = wf(sl);
        sl.addFreshEntity(w);
        hit(w, 100);
        // A 100-point shield hit gives no red overlay; the draw has 12 parts, six body and six
        // glow.
        assertEquals(NO, LivingEntityRenderer.getOverlayCoords(w, 0));
        var b = draw(w);
        assertEquals(ALL, pts(b, GLOW, NO));
        assertEquals(12, b.parts.size());
        for (int i = 0; i < 11; i++) sl.tick();
        hit(w, 1);
        // After 11 ticks, another 1-point hit does give the red overlay and glow overlay 3; an
        // invisible wildfire draws nothing.
        assertEquals(RED, LivingEntityRenderer.getOverlayCoords(w, 0));
        assertEquals(ALL, pts(draw(w), GLOW, 3));
        w.invisible = true;
        assertTrue(draw(w).parts.isEmpty());
    }

    @Test
    void crucibleRenderersAndParticles() {
        var cl = new ClientLevel();
        // Fills the shell with radius 2 first, so each smaller cube overwrites its center: a brick
        // shell, then lava, and the crucible at the origin.
        for (int r = 2; r >= 0; r--) for (BlockPos q : BlockPos.betweenClosed(-r, -r, -r, r, r, r))
            cl.setBlock(q, (r == 2 ? Blocks.NETHER_BRICKS : r == 1 ? Blocks.LAVA : BlockInit.CRUCIBLE.get()).defaultBlockState(), 3);
        var c = (CrucibleBlockEntity) cl.getBlockEntity(BlockPos.ZERO);
        for (int i = 0; i < 200; i++) cl.tick();
        var ps = MC.particleEngine.particles;
        // After 200 ticks there are more than nine particles; every one flies toward height .5 and
        // lives at least 30 ticks.
        assertTrue(ps.size() > 9 && ps.stream().allMatch(p -> p instanceof FlyTowardsPositionParticle f && f.targetY == .5 && p.lifetime >= 30));
        var b = new BufferSource();
        MC.getBlockEntityRenderDispatcher().render(c, 0.5f, new PoseStack(), b);
        assertEquals("shell", pts(b, "entity_cutout", NO));
        assertEquals("crucible/base.png", tex(b).get(0));
        assertEquals(-0.0375f * 161.5f, b.parts.get(0).part().yRot, 1e-4);
        b = new BufferSource();
        Item it = ItemInit.CRUCIBLE.get();
        // The item renderer passes its overlay argument 9 through to the shell and leaves the
        // shell unrotated.
        StandInLoader.CLIENT_ITEM_EXTENSIONS.get(it).getCustomRenderer().renderByItem(new ItemStack(it), ItemDisplayContext.GUI, new PoseStack(), b, 7, 9);
        assertEquals("shell", pts(b, "entity_cutout", 9));
        assertEquals(0f, b.parts.get(0).part().yRot);
    }

    @Test
    void frenzySpawnerRendererAndRecharge() {
        var cl = new ClientLevel();
        BlockPos p = new BlockPos(4, 0, 4);
        var st = BlockStatePropertyInit.FRENZY_SPAWNER_STATE;
        cl.setBlock(p, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(st, 2), 3);
        var s = (FrenzySpawnerBlockEntity) cl.getBlockEntity(p);
        s.spawnables.add(EntityType.BLAZE);
        s.spawnType = EntityTypeInit.WILDFIRE.get();
        // Three ticks in state 2 with the wildfire selected, before any rendering.
        for (int i = 0; i < 3; i++) cl.tick();
        var rendered = MC.getEntityRenderDispatcher().rendered;
        rendered.clear();
        Runnable r = () -> MC.getBlockEntityRenderDispatcher().render(s, 0.5f, new PoseStack(), new BufferSource());
        r.run();
        assertSame(s.spawnType, s.renderEntity.getType());
        // The preview entity is scaled to 0.53125 divided by the wildfire's height of 2.8.
        assertEquals(0.53125f / 2.8f, rendered.get(0).pose().xScale, 1e-5);
        assertEquals(Math.sin(Math.toRadians(2.5)), rendered.get(0).pose().rotations.get(0).y, 1e-6);
        r.run();
        // A second render reuses the same preview entity; changing spawnType makes the next render
        // build a blaze.
        assertSame(rendered.get(0).entity(), rendered.get(1).entity());
        s.spawnType = EntityType.BLAZE;
        r.run();
        assertEquals(EntityType.BLAZE, rendered.get(2).entity().getType());
        cl.setBlock(p, s.getBlockState().setValue(st, 3), 3);
        r.run();
        // In state 3 the renderer draws no preview entity.
        assertEquals(3, rendered.size());
        MC.particleEngine.particles.clear();
        cl.tick();
        // A state-3 tick emits a particle flying to (4.5, 1.25), above the block center, with a
        // lifetime under 30.
        assertTrue(MC.particleEngine.particles.get(0) instanceof FlyTowardsPositionParticle f && f.targetY == 1.25 && f.targetX == 4.5 && f.lifetime < 30);
    }

    @Test
    void effectParticles() {
        var cl = new ClientLevel();
        for (int a = 0; a < 3; a++) {
            Player p = new Player(cl) {};
            // Player 0 has Frenzy Omen and players 1 and 2 have Crucible Power; only player 2's
            // effect is ambient.
            p.addEffect(new MobEffectInstance(a == 0 ? MobEffectInit.FRENZY_OMEN : MobEffectInit.CRUCIBLE_POWER, 100, 0, a == 2, true));
            p.tick();
        }
        var o = cl.particles.stream().map(Level.AddedParticle::options).toList();
        // Frenzy Omen uses its own particle; Crucible Power uses a colored entity-effect particle,
        // with alpha 0x26 instead of 0xFF when ambient.
        assertEquals(List.of(ParticleTypeInit.FRENZY_OMEN.get(), ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, 0xFF8E1707),
                ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, 0x268E1707)), o);
        assertInstanceOf(SpellParticle.class, MC.particleEngine.particles.get(0));
    }

    @Test
    void loopingSound() {
        var sm = MC.getSoundManager();
        sm.queued.clear();
        var sl = new ServerLevel();
        // Adding a wildfire to a server level queues no sound.
        assertTrue(sl.addFreshEntity(wf(sl)) && sm.queued.isEmpty());
        var cl = new ClientLevel();
        var w = wf(cl);
        cl.addFreshEntity(w);
        var s = (EntityLoopingSoundInstance) sm.queued.get(0);
        assertEquals(SoundEventInit.WILDFIRE_LOOP.get().getLocation(), s.getLocation());
        MC.tick();
        assertTrue(sm.isActive(s) && s.isLooping());
        w.setPos(5, 6, 7);
        MC.tick();
        // The playing sound follows the entity's position.
        assertEquals(6, s.getY());
        w.discard();
        MC.tick();
        // After the entity is discarded, one tick lowers the pitch to 0.975 and the volume to
        // 0.95, and 20 more ticks stop the sound.
        assertEquals(.975f, s.getPitch(), 1e-5);
        assertEquals(.95f, s.getVolume(), 1e-5);
        for (int i = 0; i < 20; i++) MC.tick();
        assertTrue(s.isStopped() && !sm.isActive(s));
        (w = wf(cl)).silent = true;
        cl.addFreshEntity(w);
        // A silent wildfire still queues its loop, but the sound never starts playing.
        assertEquals(1, sm.queued.size());
        MC.tick();
        assertTrue(sm.playing.isEmpty());
    }
}
