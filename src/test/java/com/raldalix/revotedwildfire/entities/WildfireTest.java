/*
 * Tests the Wildfire mob on server and client levels: attributes, the layered shield and its
 * damage rules, the shockwave, fireball volley and reinforcement-roar attacks, movement and
 * sliding, staying on fortress floors, client animations and particles, and spawn rules. Each test
 * gets a new instance, so w is a fresh wildfire at x 0.5 with seed 7. Tests drive behavior with
 * lv.tick() and read results from the sounds, entity events and particles the level records.
 */
package com.raldalix.revotedwildfire.entities;

import static com.raldalix.revotedwildfire.init.SoundEventInit.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.world.entity.Pose.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.revotedwildfire.ai.goals.AdvancedNearestAttackableTargetGoal;
import com.raldalix.revotedwildfire.ai.goals.wildfire.*;
import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.enums.RWMobSpawnTypes;
import com.raldalix.revotedwildfire.init.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

class WildfireTest {
    ServerLevel lv = new ServerLevel();
    ServerPlayer p = new ServerPlayer(lv);
    BlockState nb = Blocks.NETHER_BRICKS.defaultBlockState();
    Wildfire w = wf(lv, 0.5);

    @BeforeAll static void boot() { StandInLoader.boot(); }

    <E extends Entity> E add(Level l, E e, double x) { e.setPos(x, 65, 0.5); e.getRandom().setSeed(7); l.addFreshEntity(e); return e; }
    /**
     * Creates the registered wildfire type in the given level and places it with add(), which
     * seeds its random with 7 so attack timings repeat between runs.
     */
    Wildfire wf(Level l, double x) { return add(l, EntityTypeInit.WILDFIRE.get().create(l), x); }
    void set(Level l, int x, int y, BlockState s) { l.setBlock(new BlockPos(x, y, 0), s, 3); }
    void run(int n) { for (int i = 0; i < n; i++) lv.tick(); }
    /**
     * Compares the expected string with the arguments joined by single spaces via String.valueOf,
     * so floats must be written like "40.0" and enums by name.
     */
    void is(String e, Object... a) { assertEquals(e, String.join(" ", Arrays.stream(a).map(String::valueOf).toList())); }
    long snd(Supplier<?> s) { return lv.sounds.stream().filter(x -> x.sound() == s.get()).count(); }
    /**
     * Looks only at the most recent recorded sound; fails with an index error if nothing has
     * played.
     */
    boolean last(Supplier<?> s) { return lv.sounds.get(lv.sounds.size() - 1).sound() == s.get(); }
    /**
     * Counts entity events with the given id byte; the tests only compare these counts.
     */
    long ev(int b) { return lv.entityEvents.stream().filter(e -> e.event() == b).count(); }
    long pc(Level l, Object t) { return l.particles.stream().filter(a -> a.options().getType() == t).count(); }
    <T> T g(Class<T> c) { return c.cast(w.goalSelector.availableGoals.stream().map(x -> x.goal).filter(c::isInstance).findFirst().get()); }

    /**
     * Lava damage is refused (hurt returns false). The shield starts full at 100 of 100 with 4
     * shields left, and shield health and maximum survive a save and load into another wildfire.
     */
    @Test void makeUp() {
        var l = wf(lv, 3);
        is("40.0 6.0 0.75 0.17 128.0", List.of(MAX_HEALTH, ATTACK_DAMAGE, KNOCKBACK_RESISTANCE, MOVEMENT_SPEED, FOLLOW_RANGE).stream().map(a -> (float) w.getAttributeValue(a)).toArray());
        is("false 0.9 2.8 30 40.0 100.0 100.0 4", w.hurt(lv.damageSources().lava(), 4), w.getBbWidth(), w.getBbHeight(), w.xpReward, w.getHealth(), w.getShieldHealth(), w.getShieldMaxHealth(), w.getRemainingShields());
        w.setShieldMaxHealth(80); w.setShieldHealth(60);
        l.load(w.saveWithoutId(new CompoundTag())); is("60.0 80.0", l.getShieldHealth(), l.getShieldMaxHealth());
    }

    @Test void shields() {
        var hit = lv.damageSources().mobAttack(add(lv, p, 60));
        // A 10-point hit is taken by the shield: health stays 40, the shield drops to 90 and shows
        // MEDIUM cracks, without yet asking for reinforcements.
        w.hurt(hit, 10); is("40.0 90.0 MEDIUM true false", w.getHealth(), w.getShieldHealth(), w.getCrackiness(), last(WILDFIRE_SHIELD_HURT), w.wantsToCallForReinforcements);
        w.invulnerableTime = 0; w.hurt(hit, 20);
        // The 20-point hit leaves the shield at 75, not 70, so damage stops at the next quarter of
        // the 100-point shield. Breaking that layer plays one break sound, sends event 11 and
        // clears the cracks.
        is("75.0 NONE 1 1", w.getShieldHealth(), w.getCrackiness(), snd(WILDFIRE_SHIELD_BREAK), ev(11));
        // The reinforcement request stays set for 101 ticks of the wildfire and is cleared after
        // that.
        for (int i = 0; i < 101; i++, w.tick()) assertTrue(w.wantsToCallForReinforcements);
        assertFalse(w.wantsToCallForReinforcements);
        w.setShieldHealth(10); w.hurt(hit, 30);
        // With only 10 shield points left, a 30-point hit empties the shield and nothing carries
        // over to health.
        is("0.0 40.0 true", w.getShieldHealth(), w.getHealth(), last(WILDFIRE_SHIELD_HURT));
        w.invulnerableTime = 0; w.hurt(lv.damageSources().generic(), 5);
        // Generic damage bypasses the shield: health falls 5 points and event 6 and the plain hurt
        // sound follow.
        is("35.0 1 true", w.getHealth(), ev(6), last(WILDFIRE_HURT));
    }

    @Test void slam() {
        w.setTarget(add(lv, p, 3.5));
        Mob b = add(lv, EntityType.BLAZE.create(lv), -3.5);
        // The shockwave wind-up takes 20 ticks in DIGGING before event 4 fires.
        run(20); is("DIGGING 0", w.getPose(), ev(4));
        // On tick 21 the blast hits the player for 8 and sets them on fire, and pushes both the
        // player and the blaze outward. The blaze keeps full health.
        run(1); is("1 12.0 20.0 true true true", ev(4), p.getHealth(), b.getHealth(), p.isOnFire(), p.getX() > 6, b.getX() < -5.5);
        // 20 ticks later the wildfire is back to STANDING with the shockwave on a 60-tick
        // cooldown.
        run(20); is("60 STANDING", g(WildfireShockwaveAttackGoal.class).nextUseTime - w.tickCount, w.getPose());
    }

    @Test void volley() {
        // A three-block brick wall at x 2 stands between the wildfire and the player at x 5.5, so
        // the first tick does not start shooting.
        for (int y = 65; y < 68; y++) set(lv, 2, y, nb);
        w.setTarget(add(lv, p, 5.5));
        run(1); assertEquals(STANDING, w.getPose());
        // Clearing the stored block states removes the wall; 30 ticks later the wildfire is
        // SHOOTING but has not fired.
        lv.blockStates.clear(); run(30); is("SHOOTING 0", w.getPose(), ev(5));
        // Over the next 36 ticks, six shots each send event 5 and launch a fireball owned by the
        // wildfire, moving toward +x faster than 0.8.
        run(36); is("6 6", ev(5), lv.entities.stream().filter(e -> e instanceof SmallFireball s && s.owner == w && s.getDeltaMovement().x > 0.8).count());
        run(1); int c = g(WildfireShootAttackGoal.class).nextUseTime - w.tickCount;
        // The next volley is scheduled at least 60 and under 200 ticks ahead.
        assertTrue(w.getPose() == STANDING && c >= 60 && c < 200);
    }

    /**
     * Six always-active blaze spawners stand at x 2 to 12. They are not collected until a shield
     * break makes the wildfire want reinforcements. The roar then finds all six, plays one sound
     * and clears the request. Fifteen ticks in, the first five spawners get this wildfire as their
     * reinforcement and the sixth gets none. The roar also produces 55 flame particles, and the
     * first recorded particle has count 3. The goal then goes on a 200-tick cooldown.
     */
    @Test void roar() {
        var s = new ArrayList<FrenzySpawnerBlockEntity>();
        for (int i = 2; i < 13; i += 2) {
            set(lv, i, 65, BlockInit.FRENZY_SPAWNER.get().defaultBlockState().setValue(BlockStatePropertyInit.ALWAYS_ACTIVE, true));
            s.add((FrenzySpawnerBlockEntity) lv.getBlockEntity(new BlockPos(i, 65, 0)));
            s.get(s.size() - 1).spawnables.add(EntityType.BLAZE);
        }
        run(2); assertTrue(w.nearbyFrenzySpawners.isEmpty());
        w.hurt(lv.damageSources().mobAttack(add(lv, p, 60)), 30);
        run(1); is("6 ROARING 1 false", w.nearbyFrenzySpawners.size(), w.getPose(), snd(WILDFIRE_REINFORCEMENTS), w.wantsToCallForReinforcements);
        run(14); assertNull(s.get(0).reinforcementWildfire);
        run(1); assertEquals(Arrays.asList(w, w, w, w, w, null), s.stream().map(e -> e.reinforcementWildfire).toList());
        is("55 3", pc(lv, FLAME), lv.particles.get(0).count());
        run(10); is("STANDING 200", w.getPose(), g(WildfireReinforcementsAttackGoal.class).nextUseTime - w.tickCount);
    }

    /**
     * Builds a player-targeting goal with the given extra predicate and tests its conditions
     * against p.
     */
    boolean aims(Predicate<LivingEntity> f) { return new AdvancedNearestAttackableTargetGoal<>(w, ServerPlayer.class, false, false, true, true, f).targetConditions.test(w, p); }

    @Test void movement() {
        w.setTarget(add(lv, p, 40.5));
        assertTrue(aims(null) && !aims(e -> e != p));
        // A player 40 blocks away is chased at speed modifier 1.5; the first tick stays STANDING
        // and the next starts SLIDING with its sound.
        run(1); is("true 1.5 STANDING", w.getNavigation().targetEntity == p, w.getNavigation().speedModifier, w.getPose());
        run(1); is("SLIDING 1", w.getPose(), snd(WILDFIRE_SLIDE));
        // After 8 sliding ticks the head faces yaw -90 and the wildfire has moved past x 2 toward
        // the player.
        run(8); assertTrue(w.yHeadRot == -90F && w.getX() > 2);
        p.discard(); run(2); assertEquals(STANDING, w.getPose());
        // Each pass sets downward motion 1 and ticks once, then marks the mob as on the ground;
        // together they lower it by 1.8.
        double y = w.getY(); for (int i = 0; i < 2; i++, w.onGround = true) { w.setDeltaMovement(0, -1, 0); run(1); }
        assertEquals(y - 1.8, w.getY(), 1e-6);
    }

    /**
     * Inside a fortress the wildfire stops at the edge of the brick floor (x 0 to 8) while chasing
     * a player at x 44.5. Once the fortress start is removed, it moves off the edge.
     */
    @Test void fortressWalkable() {
        lv.structureManager.addStart(new StructureStart(NetherFortressStructure.FORTRESS, null, List.of(new NetherFortressPieces.StartPiece(lv.random, 0, 0))));
        for (int x = 0; x < 9; x++) set(lv, x, 64, nb);
        w.setPos(4.5, 65, 0.5); w.setTarget(add(lv, p, 44.5));
        run(30); assertTrue(w.getX() > 8.5 && w.getX() < 9);
        lv.structureManager.starts.clear(); run(12); assertTrue(w.getX() > 9);
    }

    @Test void clientSide() {
        ClientLevel cl = new ClientLevel();
        // Records how many sounds were queued before, so q.get(n) is the first sound queued by
        // this wildfire.
        var q = Minecraft.getInstance().getSoundManager().queued; int n = q.size();
        set(cl, 0, 64, nb); Wildfire c = wf(cl, 0.5);
        assertEquals(WILDFIRE_LOOP.get().getLocation(), q.get(n).getLocation());
        // Each pose starts its own animation; STANDING, set last, starts the slide-back animation.
        for (Object[] e : new Object[][]{{DIGGING, c.shockwaveAnimationState}, {ROARING, c.reinforcementsAnimationState}, {SHOOTING, c.preShootAnimationState}, {SLIDING, c.slideAnimationState}, {STANDING, c.slideBackAnimationState}}) { c.setPose((Pose) e[0]); assertTrue(((AnimationState) e[1]).isStarted()); }
        // After switching to STANDING, the other four pose animations are no longer running.
        assertFalse(c.slideAnimationState.isStarted() || c.shockwaveAnimationState.isStarted() || c.reinforcementsAnimationState.isStarted() || c.preShootAnimationState.isStarted());
        // Events 4, 5, 6 and 11 yield 100 dust pillar and 10 poof particles, start the shoot
        // animation and set the damage and shield-break flags.
        for (int e : new int[]{4, 5, 6, 11}) c.handleEntityEvent((byte) e);
        is("100 10 true true true", pc(cl, DUST_PILLAR), pc(cl, POOF), c.shootAnimationState.isStarted(), c.tookBypassingDamage, c.justBrokeShield);
        cl.particles.clear(); c.tick();
        // One idle client tick gives 1 block particle and 5 large smoke particles. With the shield
        // at 25 while sliding, the counts become 5 and 2.
        is("1 5 true", pc(cl, BLOCK), pc(cl, LARGE_SMOKE), c.idleAnimationState.isStarted());
        cl.particles.clear(); c.setShieldHealth(25);
        c.setPose(SLIDING); c.tick();
        is("5 2", pc(cl, BLOCK), pc(cl, LARGE_SMOKE));
    }

    /**
     * Puts the block at the origin and checks the wildfire spawn rules for the space above it.
     */
    boolean ok(BlockState b, MobSpawnType t) { lv.setBlock(BlockPos.ZERO, b, 3); return SpawnPlacements.checkSpawnRules(EntityTypeInit.WILDFIRE.get(), lv, t, BlockPos.ZERO.above(), lv.random); }

    @Test void spawnRules() {
        MobSpawnType fs = RWMobSpawnTypes.FRENZY_SPAWNER.get();
        BlockState f = Blocks.NETHER_BRICK_FENCE.defaultBlockState();
        // Natural spawns are allowed on a brick fence, frenzy-spawner spawns are not; frenzy
        // spawns are allowed on nether bricks, but not on Peaceful difficulty.
        assertTrue(ok(f, MobSpawnType.NATURAL) && !ok(f, fs) && ok(nb, fs));
        lv.difficulty = Difficulty.PEACEFUL; assertFalse(ok(nb, fs));
    }
}
