/*
 * Generates one nether fortress from a seed-1 random at chunk 0,0 before any test runs and places
 * all its pieces into the shared level L. The tests then check placed blocks, spawner entity
 * lists, chests, child pieces, loading of saved pieces, terrain adaptation and a structure
 * modifier. at() turns piece-local coordinates into world positions, spawns() reads a spawner's
 * entity list, make() builds one piece and kids() builds that piece's children. S and L are only
 * read after boot(), but modPieces writes a placeCount in the static BRIDGE_PIECE_WEIGHTS table.
 */
package com.raldalix.revotedwildfire.structures;

import static com.raldalix.revotedwildfire.init.StructurePieceTypeInit.*;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.levelgen.structure.structures.NetherFortressPieces.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.serialization.*;
import com.raldalix.revotedwildfire.blocks.blockentities.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.pieces.*;
import net.minecraft.world.level.levelgen.structure.structures.*;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.registries.*;
import org.junit.jupiter.api.*;

class FortressTest {
  static Class TH = WDYVFNetherFortressPieces.CastleCorridorTMonsterThronePiece.class, TW = WDYVFNetherFortressPieces.TowerPiece.class;
  /**
   * Expected spawner entity list for most fortress spawners, compared with its order.
   */
  static List<?> FOUR = List.of(WITHER_SKELETON, SKELETON, BLAZE, MAGMA_CUBE);
  /**
   * BB is looked up by its enum name, so class setup throws if that constant does not exist.
   */
  static TerrainAdjustment BX = TerrainAdjustment.BEARD_BOX, BB = TerrainAdjustment.valueOf("BEARDLESS_BOX");
  static NetherFortressStructure F; static StructureStart S;
  static ServerLevel L = new ServerLevel();

  @BeforeAll static void boot() {
    StandInLoader.boot();
    // Seed 1 and chunk 0,0 keep the layout the same on every run, so the fixed local coordinates
    // used by the tests keep pointing at the same blocks.
    place(L, (S = (F = NetherFortressStructure.FORTRESS).generate(new Structure.GenerationContext(R(), new ChunkPos(0, 0)))).getPieces().toArray(StructurePiece[]::new));
  }

  /**
   * Each call returns a fresh random with seed 1, so every generate, place and make call sees the
   * same sequence.
   */
  static RandomSource R() { return RandomSource.create(1); }
  static void place(ServerLevel l, StructurePiece... p) { new StructureStart(F, null, List.of(p)).placeAll(l, l.structureManager(), R()); }
  /**
   * Builds one piece of class c at 0,64,0 facing o at depth 1, with weight 1 and at most one
   * placement; weights() expects null when a tower made at the same spot is already in a.
   */
  static NetherBridgePiece make(Class c, StructurePieceAccessor a, Direction o) { return findAndCreateBridgePieceFactory(new PieceWeight(c, 1, 1), a, R(), 0, 64, 0, o, 1); }
  /**
   * Maps piece-local x,y,z to world coordinates the same way the orientation does. For WEST, world
   * x is maxX - z and world z is minZ + x, so with minX 10, maxX 20 and minZ 5 the local 2,y,3
   * lands at x 17, z 7. NORTH takes z from maxZ - z. A null piece gives the raw coordinates.
   */
  static BlockPos at(StructurePiece p, int x, int y, int z) {
    if (p == null) return new BlockPos(x, y, z);
    var b = p.boundingBox; var o = p.getOrientation();
    return new BlockPos(o == WEST ? b.maxX() - z : o == EAST ? b.minX() + z : b.minX() + x, b.minY() + y, o == NORTH ? b.maxZ() - z : o == SOUTH ? b.minZ() + z : b.minZ() + x);
  }
  static Object blk(Level l, StructurePiece p, int x, int y, int z) { return l.getBlockState(at(p, x, y, z)).getBlock(); }
  /**
   * Besides returning the entity list, asserts that the entry just before the last update of this
   * position in blockUpdates is the same position. A position that was never updated makes get(-2)
   * throw, and any other block entity type makes the cast fail.
   */
  static List<?> spawns(Level l, StructurePiece p, int x, int y, int z) {
    var q = at(p, x, y, z);
    assertEquals(q, l.blockUpdates.get(l.blockUpdates.lastIndexOf(q) - 1));
    return ((FrenzySpawnerBlockEntity) l.getBlockEntity(q)).spawnables;
  }
  /**
   * Builds c alone and lets it add children against a fresh start piece. The result is true if any
   * built piece, the parent included, contains the local point, so a point outside the parent such
   * as x -1 can only be matched by a child.
   */
  static boolean kids(Class c, Direction o, int x, int y, int z) {
    var a = new StructurePiecesBuilder();
    var p = make(c, a, o);
    a.addPiece(p);
    p.addChildren(new StartPiece(R(), 0, 0), a, R());
    return a.build().stream().anyMatch(k -> k.boundingBox.isInside(at(p, x, y, z)));
  }
  /**
   * Shortens each class name to its capitals, so CastleEntrance becomes CE, and the whole weight
   * table compares as one string.
   */
  static String cls(PieceWeight[] w) { return Arrays.stream(w).map(x -> x.pieceClass.getSimpleName().replaceAll("[a-z]", "")).toList().toString(); }
  /**
   * A second fortress structure with an empty biome set and default settings, distinct from F.
   */
  static Structure none() { return new NetherFortressStructure(new Structure.StructureSettings.Builder(HolderSet.direct()).build()); }

  @Test void weights() {
    assertEquals("[CSCRTP, CSCLTP, CCSP, CCTBP, CSR, CCTMTP, CCSP, CCTBP, CE]", cls(CASTLE_PIECE_WEIGHTS));
    assertEquals("[BS, BC, RC, SR, MT, CE, MT, BC, RC, SR]", cls(BRIDGE_PIECE_WEIGHTS));
    var a = new StructurePiecesBuilder();
    assertInstanceOf(TH, make(TH, a, NORTH));
    a.addPiece(make(TW, a, NORTH));
    assertNull(make(TH, a, NORTH));
  }

  @Test void modPieces() {
    // The first throne piece in the generated fortress must have a spawner at local 4,5,11 that
    // holds only blazes.
    assertEquals(List.of(BLAZE), spawns(L, S.getPieces().stream().filter(TH::isInstance).findFirst().get(), 4, 5, 11));
    var l = new ServerLevel();
    // A tower built alone and placed into its own empty level, so no other fortress piece touches
    // its blocks.
    var t = make(TW, new StructurePiecesBuilder(), NORTH);
    place(l, t);
    // after the list BridgeCrossing's mixin placeBlock adds
    for (int y = 0; y < 36; y += 12) { var s = spawns(l, t, 4, y, 4); assertEquals(FOUR, s.subList(s.size() - 4, s.size())); }
    // Tower children are expected just behind local z 0 at heights -1, 11 and 23.
    for (int y = -1; y < 24; y += 12) assertTrue(kids(TW, NORTH, 4, y, -1));
    // Thrones must have children on both sides, at x -1 and x 9, in every orientation.
    for (var o : List.of(NORTH, SOUTH, EAST, WEST)) assertTrue(kids(TH, o, -1, 0, 2) && kids(TH, o, 9, 0, 2));
    var g = new CompoundTag();
    // A saved-piece tag with depth 3, orientation code -1 and the tower's box; loading it as
    // either type must keep the type, depth and box, and give no orientation.
    g.putInt("GD", 3); g.putInt("O", -1);
    g.put("BB", BoundingBox.CODEC.encodeStart(NbtOps.INSTANCE, t.boundingBox).getOrThrow());
    // a tower made or loaded mid-generation keeps the fortress's placement counts
    BRIDGE_PIECE_WEIGHTS[1].placeCount = 3;
    make(TW, new StructurePiecesBuilder(), NORTH);
    for (var ty : List.of(NETHER_FORTRESS_TOWER, NETHER_FORTRESS_CASTLE_CORRIDOR_T_MONSTER_THRONE)) {
      var r = ty.get().load(g);
      assertEquals(Arrays.asList(ty.get(), 3, t.boundingBox, null), Arrays.asList(r.type, r.genDepth, r.boundingBox, r.getOrientation()));
    }
    assertEquals(3, BRIDGE_PIECE_WEIGHTS[1].placeCount);
  }

  @Test void vanillaSpawners() {
    var m = new HashMap<String, int[]>();
    // Each entry is a class abbreviation followed by local coordinate triples, so CE maps to 6,5,5
    // then 5,5,6 and so on; for SR and CCTBP the last triple is the chest position.
    for (var e : "CE6,5,5,5,5,6,6,5,7,7,5,6 RC3,6,0,0,6,3,3,6,6,6,6,3 BC9,4,9 MT3,4,5 BS2,4,9 SR3,3,5,1,2,1 CSCLTP2,3,4 CSCRTP2,3,4 CCTBP4,2,4,1,3,6 CCSP2,10,4 CSR6,9,1,6,6,8,1,7,6,11,7,6".split(" "))
      m.put(e.replaceAll("\\d.*", ""), Arrays.stream(e.replaceAll("[A-Z]", "").split(",")).mapToInt(Integer::parseInt).toArray());
    int chests = 0, rooms = 0;
    for (var p : S.getPieces()) {
      var n = p.getClass().getSimpleName().replaceAll("[a-z]", "");
      // A piece without an entry gets no spawner checks, and any chest on it would make c[3] go
      // out of bounds.
      var c = m.getOrDefault(n, new int[0]);
      var ch = n.matches("SR|CCTBP");
      // Chest rooms skip their last triple because it is the chest; MT spawners hold only blazes,
      // every other spawner the four mobs of FOUR.
      for (int i = 0; i < c.length - (ch ? 3 : 0); i += 3) assertEquals(n.equals("MT") ? List.of(BLAZE) : FOUR, spawns(L, p, c[i], c[i + 1], c[i + 2]));
      if (ch) rooms++;
      chests += p.chests.size();
      for (var q : p.chests.keySet()) assertEquals(q, at(p, c[3], c[4], c[5]));
    }
    // At least one chest, but chests in fewer than half of the chest rooms.
    assertTrue(chests > 0 && chests * 2 < rooms);
    // x takes -1 and 13, one block past each side of the piece at height 3, depth 6.
    for (int x = -1; x < 14; x += 14) assertTrue(kids(CastleEntrance.class, NORTH, x, 3, 6));
  }

  @Test void airAndLegs() {
    var l = new ServerLevel();
    var p = make(MonsterThrone.class, new StructurePiecesBuilder(), NORTH);
    // Void air at local 0,-4,0 under the throne and at world 0,60,0 shows which downward fill
    // stops at it and which overwrites it.
    for (var q : List.of(at(p, 0, -4, 0), new BlockPos(0, 60, 0))) l.setBlock(q, VOID_AIR.defaultBlockState(), 2);
    // A second piece sharing the throne's box that writes at raw world coordinates, which blk
    // reads back with a null piece.
    place(l, p, new StructurePiece(null, 0, p.boundingBox) {
      public void postProcess(WorldGenLevel w, StructureManager m, ChunkGenerator g, RandomSource r, BoundingBox b, ChunkPos c, BlockPos q) {
        placeBlock(w, AIR.defaultBlockState(), 0, 64, 0, b);
        fillColumnDown(w, NETHER_BRICKS.defaultBlockState(), 0, 63, 0, b);
      }
    });
    // In order: the piece's local 1,1,1 stays void air; below it come bricks at -3, void air kept
    // at -4 and air at -5; world 0,64,0 is air, and 60 and 59 are bricks.
    assertEquals(List.of(VOID_AIR, NETHER_BRICKS, VOID_AIR, AIR, AIR, NETHER_BRICKS, NETHER_BRICKS),
        List.of(blk(l, p, 1, 1, 1), blk(l, p, 0, -3, 0), blk(l, p, 0, -4, 0), blk(l, p, 0, -5, 0), blk(l, null, 0, 64, 0), blk(l, null, 0, 60, 0), blk(l, null, 0, 59, 0)));
  }

  @Test void terrain() {
    // Default settings give BB, so none() also serves as the non-fortress case in modifier().
    assertSame(BB, none().terrainAdaptation());
    var b = S.getBoundingBox();
    assertTrue(b.minY() >= 35 && b.minY() < 48 && b.maxY() <= 100);
    var d = new double[4];
    // Even i use BX and odd i use BB; i 0 and 1 sample 5 blocks above the box floor, i 2 and 3 two
    // blocks below it.
    for (int i = 0; i < 4; i++) d[i] = new Beardifier(List.of(new Beardifier.Rigid(b, i % 2 == 0 ? BX : BB, 0))).compute(new DensityFunction.SinglePointContext(b.minX(), b.minY() + (i < 2 ? 5 : -2), b.minZ()));
    // inside: as beard box; below: no platform
    assertTrue(d[0] == d[1] && d[2] > 0 && d[3] < 0);
  }

  @Test void modifier() {
    // Takes the first registered modifier, so the terrain modifier checked below must be the only
    // one or come first.
    var m = StandInLoader.STRUCTURE_MODIFIERS.values().iterator().next();
    var e = (JsonObject) ((MapCodec) m.codec()).codec().encodeStart(JsonOps.INSTANCE, m).getOrThrow();
    // The codec output has no type key, so it is added from the serializer registry before the
    // JSON comparison.
    e.addProperty("type", NeoForgeRegistries.STRUCTURE_MODIFIER_SERIALIZERS.getKey(m.codec()).toString());
    assertEquals(JsonParser.parseString("{'type':'revotedwildfire:change_terrain_adjustment','structures':'minecraft:fortress','adjustment':'beardless_box'}"), e);
    // Every phase starts F and none() from BX; only the MODIFY phase on F may switch it to BB, so
    // the modifier must match both phase and structure.
    for (var ph : StructureModifier.Phase.values())
      for (var x : List.of(F, none())) {
        var b = ModifiableStructureInfo.StructureInfo.Builder.copyOf(x.modifiableStructureInfo().get());
        b.getStructureSettings().setTerrainAdaptation(BX);
        m.modify(net.minecraft.core.registries.BuiltInRegistries.STRUCTURE.wrapAsHolder(x), ph, b);
        assertEquals(ph == StructureModifier.Phase.MODIFY && x == F ? BB : BX, b.getStructureSettings().build().terrainAdaptation());
      }
  }
}
