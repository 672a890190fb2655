/*
 * Tests the frenzy spawner block and its block entity in a server level built by the test. The
 * tests cover placement orientation and light, item use, the tick-driven state cycle, NBT saving
 * and tooltips, omen-triggered activation inside a fortress, and which spawned mobs survive a
 * tick. Each test starts from floor(), which lays a brick floor, adds the player and places a
 * spawner at O with the block item, so be is a newly placed spawner whose ALWAYS_ACTIVE is true.
 * rig() makes a spawner's random choices predictable, and tickTo() runs the level until a spawner
 * reaches a given state.
 */
package com.raldalix.revotedwildfire.blocks;

import static com.raldalix.revotedwildfire.init.BlockStatePropertyInit.*;
import static com.raldalix.revotedwildfire.init.SoundEventInit.*;
import static net.minecraft.core.FrontAndTop.*;
import static net.minecraft.world.ItemInteractionResult.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.MobSpawnType.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.ORIENTATION;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.init.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.structures.*;
import net.minecraft.world.phys.*;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.*;

public class FrenzySpawnerTest {
  /**
   * Spawner position used by every test; H below aims at the top face of this block, so placing
   * and item use both act on O.
   */
  static BlockPos O = new BlockPos(5, 64, 5);
  ServerLevel L = new ServerLevel();
  ServerPlayer P = new ServerPlayer(L);
  BlockHitResult H = new BlockHitResult(Vec3.atCenterOf(O), Direction.UP, O, false);
  /**
   * Spawn type looked up by name; spawned mobs are expected to carry it, and mob() passes it to
   * finalizeSpawn.
   */
  MobSpawnType F = MobSpawnType.valueOf("FRENZY_SPAWNER");
  BlockItem I = ItemInit.FRENZY_SPAWNER.get();
  FrenzySpawnerBlockEntity be;

  @BeforeAll static void boot() { StandInLoader.boot(); }

  @BeforeEach void floor() {
    // Brick floor spanning x 0 to 14 and z 6 to 14 at y 63, one layer below O.
    for (var p : BlockPos.betweenClosed(0, 63, 6, 14, 63, 14)) L.setBlock(p, Blocks.NETHER_BRICKS.defaultBlockState(), 3);
    // The player stands south of O with yaw 180; placing with pitch 0 from here gives the SOUTH_UP
    // orientation checked in placing().
    P.moveTo(5.5, 64, 12, 180, 0); L.addFreshEntity(P);
    be = place(0);
  }

  /**
   * Registers a nether fortress start holding a single start piece at 0, 0 in the level's
   * structure manager; FrenzyOmenTest calls it as well, so it stays public and static.
   */
  public static void fortress(ServerLevel l) { l.structureManager.addStart(new StructureStart(NetherFortressStructure.FORTRESS, null, List.of(new NetherFortressPieces.StartPiece(l.random, 0, 0)))); }
  BlockState st() { return L.getBlockState(O); }
  int state(BlockPos p) { return L.getBlockState(p).getValue(FRENZY_SPAWNER_STATE); }
  /**
   * True when every given sound occurs at least once among the recorded sounds, in any order.
   */
  boolean heard(Object... s) { return L.sounds.stream().map(x -> x.sound()).toList().containsAll(List.of(s)); }
  void omen(int a) { P.addEffect(new MobEffectInstance(MobEffectInit.FRENZY_OMEN, 9999, a)); }
  List<Slime> cubes() { return L.getEntitiesOfClass(Slime.class, new AABB(O).inflate(30)); }
  ItemInteractionResult use(ItemStack s) { return st().useItemOn(s, L, P, InteractionHand.MAIN_HAND, H); }
  /**
   * Drops the first tooltip line, the item name, so only the lines added for the spawner remain.
   */
  List<String> tip(ItemStack s) { return s.getTooltipLines(null, P, TooltipFlag.NORMAL).stream().skip(1).map(c -> c.getString()).toList(); }
  /**
   * Ticks the whole level at most 6000 times, stopping as soon as the block at p has the wanted
   * FRENZY_SPAWNER_STATE; the assert fails the test if the state was never reached.
   */
  void tickTo(BlockPos p, int n) { for (int i = 0; i < 6000 && state(p) != n; i++) L.tick(); assertEquals(n, state(p)); }

  FrenzySpawnerBlockEntity place(float pitch) {
    // The pitch must be set before useOn, because placement reads the player's rotation to choose
    // ORIENTATION.
    P.setXRot(pitch); I.useOn(new UseOnContext(L, P, InteractionHand.MAIN_HAND, new ItemStack(I), H));
    return (FrenzySpawnerBlockEntity) L.getBlockEntity(O);
  }

  // nextInt(b) = min(roll, b - 1)
  void rig(FrenzySpawnerBlockEntity e, int roll) {
    // Makes every bounded roll return the same index clamped to the range: roll 20 with nextInt(5)
    // gives 4, and roll 0 gives 0 for any bound. Adding MAGMA_CUBE gives the spawner at least one
    // entry to choose from.
    e.random = new RandomSource.Seeded(0) { public int nextInt(int b) { return Math.min(roll, b - 1); } };
    e.spawnables.add(MAGMA_CUBE);
  }

  /**
   * Pitch 0 gives SOUTH_UP; rotating 90 degrees clockwise turns it to WEST_UP and a left-right
   * mirror to NORTH_UP. States 0 to 3 emit light 0, 4, 8 and 0. Re-placing at pitch 90 gives
   * UP_NORTH.
   */
  @Test void placing() {
    var s = st();
    assertEquals(List.of(SOUTH_UP, true, WEST_UP, NORTH_UP), List.of(s.getValue(ORIENTATION), s.getValue(ALWAYS_ACTIVE), s.rotate(Rotation.CLOCKWISE_90).getValue(ORIENTATION), s.mirror(Mirror.LEFT_RIGHT).getValue(ORIENTATION)));
    for (int i = 0; i < 4; i++) assertEquals(new int[]{0, 4, 8, 0}[i], s.setValue(FRENZY_SPAWNER_STATE, i).getLightEmission());
    L.setBlock(O, Blocks.AIR.defaultBlockState(), 3); place(90);
    assertEquals(UP_NORTH, st().getValue(ORIENTATION));
  }

  /**
   * A spawn egg is used up outside creative mode (count 2 to 1) but not in creative mode, and
   * every use appends the wildfire type, repeats included, so index 1 holds it. A bottle with
   * amplifier 3 sets OMEN_LEVEL to 3. Once ALWAYS_ACTIVE is false, the egg passes and the list
   * stays at 2.
   */
  @Test void usingItems() {
    var egg = new ItemStack(ItemInit.WILDFIRE_SPAWN_EGG.get(), 2);
    var bottle = new ItemStack(new OminousBottleItem(new Item.Properties()));
    bottle.set(DataComponents.OMINOUS_BOTTLE_AMPLIFIER, 3);
    assertEquals(CONSUME, use(egg));
    P.creative = true; use(egg);
    assertEquals(List.of(1, EntityTypeInit.WILDFIRE.get(), CONSUME, 3, PASS_TO_DEFAULT_BLOCK_INTERACTION), List.of(egg.getCount(), be.spawnables.get(1), use(bottle), st().getValue(OMEN_LEVEL), use(new ItemStack(Items.DIAMOND))));
    L.setBlock(O, st().setValue(ALWAYS_ACTIVE, false), 3);
    assertEquals(List.of(PASS_TO_DEFAULT_BLOCK_INTERACTION, 2), List.of(use(egg), be.spawnables.size()));
  }

  /**
   * With roll 20, one full cycle to state 3 spawns one magma cube of size 2 tagged "Frenzy" with
   * spawn type F, and sets the cooldown to 200. With a reinforcement wildfire that targets P and
   * OMEN_LEVEL 1, the next cycle adds three cubes, all targeting P. An empty spawnables list sends
   * the block back to state 0.
   */
  @Test void spawnCycle() {
    rig(be, 20);
    tickTo(O, 3);
    var m = cubes().get(0);
    assertEquals(List.of(1, F, true, 2, true, 200), List.of(cubes().size(), m.getSpawnType(), m.tags.contains("Frenzy"), m.size, m.getZ() > 5, be.spawnCooldown));
    assertTrue(L.levelEvents.get(0).type() == 2004 && heard(FRENZY_SPAWNER_PREPARE.get(), FRENZY_SPAWNER_OPEN.get(), FRENZY_SPAWNER_SPAWN.get(), FRENZY_SPAWNER_CLOSE.get()));
    tickTo(O, 1);
    be.reinforcementWildfire = EntityTypeInit.WILDFIRE.get().create(L); be.reinforcementWildfire.setTarget(P);
    L.setBlock(O, st().setValue(OMEN_LEVEL, 1), 3); tickTo(O, 3);
    assertEquals(List.of(4, 3L), List.of(cubes().size(), cubes().stream().filter(c -> c.getTarget() == P).count()));
    be.spawnables.clear(); tickTo(O, 0);
  }

  @Test void saving() {
    var copy = new FrenzySpawnerBlockEntity(O, st());
    // A new block entity saves the pig as its default SpawnType.
    assertEquals("minecraft:pig", be.saveWithoutMetadata(null).getString("SpawnType"));
    be.spawnables.addAll(List.of(BLAZE, MAGMA_CUBE));
    be.spawnType = BLAZE; be.spawnTimer = be.startCooldown = 7; be.spawnCooldown = 9; be.startedStartCooldown = true;
    var t = be.saveWithoutMetadata(null); var u = be.getUpdateTag(null);
    copy.loadWithComponents(t, null);
    assertEquals(t, copy.saveWithoutMetadata(null));
    // The client update tag must carry the same SpawnType, SpawnCooldown and Spawnables values as
    // the full save.
    for (var k : List.of("SpawnType", "SpawnCooldown", "Spawnables")) assertEquals(t.get(k), u.get(k));
    var item = new ItemStack(I);
    assertEquals(6, tip(item).size());
    // List type 8 is the NBT string tag; the added id names no registered entity, and the tooltip
    // below must leave it out while listing the two known types.
    t.getList("Spawnables", 8).add(StringTag.valueOf("minecraft:unknown"));
    item.set(DataComponents.BLOCK_ENTITY_DATA, CustomData.of(t));
    assertEquals(List.of("entity.minecraft.blaze", "entity.minecraft.magma_cube"), tip(item));
  }

  /**
   * Both spawners have ALWAYS_ACTIVE false and SPAWNS_WILDFIRES true. Without an omen, one tick
   * leaves O in state 0. With a frenzy omen, both reach state 2, and O picks the wildfire while
   * the second spawner, in the same state, picks the magma cube. After O spawns, it plays the
   * wildfire spawn sound and reports that it can no longer spawn a wildfire.
   */
  @Test void activeFrenzy() {
    fortress(L);
    var b = O.offset(6, 0, 0);
    L.setBlock(O, st().setValue(ALWAYS_ACTIVE, false).setValue(SPAWNS_WILDFIRES, true), 3);
    L.setBlock(b, st(), 3);
    var c = (FrenzySpawnerBlockEntity) L.getBlockEntity(b);
    rig(be, 0); rig(c, 0);
    L.tick(); assertEquals(0, state(O));
    omen(0); tickTo(O, 2); tickTo(b, 2);
    assertEquals(List.of(EntityTypeInit.WILDFIRE.get(), MAGMA_CUBE), List.of(be.spawnType, c.spawnType));
    tickTo(O, 3);
    assertTrue(heard(FRENZY_SPAWNER_SPAWN_WILDFIRE.get()) && !be.canSpawnWildfire());
  }

  Mob mob(double x) {
    var m = BLAZE.create(L);
    // finalizeSpawn gets the spawner's spawn type, so frenzyMobs() checks mobs that look like
    // spawner output.
    m.moveTo(x, 64, 8.5, 0, 0); m.finalizeSpawn(L, null, F, null); L.addFreshEntity(m);
    return m;
  }

  @Test void frenzyMobs() {
    // The frenzy type counts as a spawner type, ignores light, and lets a blaze pass spawn rules
    // at O where NATURAL fails.
    assertTrue(isSpawner(F) && ignoresLightRequirements(F) && Mob.checkMobSpawnRules(BLAZE, L, F, O, null) && !Mob.checkMobSpawnRules(BLAZE, L, NATURAL, O, null));
    fortress(L);
    // The player is sent about 135 blocks from the mobs but keeps a frenzy omen.
    P.moveTo(140, 64, 8, 0, 0); omen(0);
    // Lava at (9, 64, 8) is the block the second blaze, at x 9.5 and z 8.5, is placed in; after
    // one tick only the player and the first blaze remain.
    L.setBlock(O.offset(4, 0, 3), Blocks.LAVA.defaultBlockState(), 3);
    var a = mob(5.5);
    mob(9.5); L.tick();
    assertEquals(List.of(P, a), L.entities);
    // Once the omen is gone, the remaining frenzy blaze is removed on the next tick.
    P.removeEffect(MobEffectInit.FRENZY_OMEN); L.tick();
    assertTrue(a.isRemoved());
  }
}
