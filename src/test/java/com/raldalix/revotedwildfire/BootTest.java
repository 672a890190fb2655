/*
 * Checks the mod's registration and loaded data after StandInLoader.boot. The tests confirm that
 * every deferred entry resolves to the registry object under its id and that booting again changes
 * nothing. They also cover the Wildfire's health and spawn placement rules, where the creative tab
 * items are inserted, and the tags, the fireproof smithing recipe and the fortress setting that
 * come from data.
 */
package com.raldalix.revotedwildfire;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.revotedwildfire.init.*;
import com.raldalix.revotedwildfire.recipes.SmithingFireproofRecipe;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.structures.NetherFortressStructure;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.*;

class BootTest {
    /**
     * Builds an id in the mod's namespace from a path.
     */
    static ResourceLocation rl(String p) { return ResourceLocation.fromNamespaceAndPath("revotedwildfire", p); }

    /**
     * Runs once before any test in the class.
     */
    @BeforeAll static void boot() { StandInLoader.boot(); }

    @Test
    void registersFilledOnce() {
        // A second boot must not add registers: the count stays 10, and each entry is still the
        // same object that the global registry holds under its id.
        StandInLoader.boot();
        assertEquals(10, DeferredRegister.ATTACHED.size());
        for (DeferredRegister<?> r : DeferredRegister.ATTACHED)
            for (var h : r.getEntries()) assertSame(h.get(), REGISTRY.get(r.getRegistryKey().location()).get(rl(h.getId().getPath())));
        // valueOf by enum name shows the shape was added to the enum. Its name is the namespaced
        // id, and its id equals its ordinal, 5.
        FireworkExplosion.Shape wildfire = FireworkExplosion.Shape.valueOf("REVOTEDWILDFIRE_WILDFIRE");
        assertEquals(List.of("revotedwildfire:wildfire", 5, 5), List.of(wildfire.name, wildfire.id, wildfire.ordinal()));
    }

    /**
     * Puts the given block under the origin, then asks the spawn rules whether a Wildfire may
     * stand on the block above it.
     */
    static boolean spawns(Block below, MobSpawnType t) {
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(BlockPos.ZERO, below.defaultBlockState());
        return SpawnPlacements.checkSpawnRules(EntityTypeInit.WILDFIRE.get(), level, t, BlockPos.ZERO.above(), null);
    }

    @Test
    void wildfireAttributesAndPlacement() {
        // Creating the entity in a fresh level shows the registered attributes: 40 maximum health.
        EntityType<?> w = EntityTypeInit.WILDFIRE.get();
        assertEquals(40, ((LivingEntity) w.create(new ServerLevel())).getMaxHealth());
        var d = SpawnPlacements.DATA_BY_TYPE.get(w);
        assertEquals(SpawnPlacementTypes.ON_GROUND, d.placement());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, d.heightmap());
        // FRENZY_SPAWNER is a spawn type added to MobSpawnType. Nether bricks below allow the
        // spawn, and a caged fire below refuses it.
        MobSpawnType frenzy = MobSpawnType.valueOf("FRENZY_SPAWNER");
        assertTrue(spawns(Blocks.NETHER_BRICKS, frenzy));
        assertFalse(spawns(BlockInit.CAGED_FIRE.get(), frenzy));
    }

    @Test
    void tabInsertionsBesideNeighbours() {
        // Items within a tab are joined with spaces and tabs with "|", so order is checked both
        // ways: for example, crucible must come right after conduit, and frenzy_spawner right
        // after trial_spawner.
        assertEquals("caged_fire nether_bricks|sea_lantern caged_fire conduit crucible|heart_of_the_sea heart_of_the_inferno blaze_powder wildfire_fragment "
                + "netherite_upgrade_smithing_template fireproof_upgrade_smithing_template guster_banner_pattern inferno_banner_pattern|"
                + "trial_spawner frenzy_spawner wildfire_spawn_egg witch_spawn_egg", StandInLoader.TABS.values().stream()
                .map(l -> l.stream().map(e -> ITEM.getKey(e.stack().getItem()).getPath()).collect(joining(" "))).collect(joining("|")));
    }

    @Test
    void dataPackLoaded() {
        assertTrue(BlockInit.CAGED_FIRE.get().defaultBlockState().is(TagInit.Blocks.ACTIVATES_CRUCIBLE));
        assertTrue(EntityType.BLAZE.is(TagInit.EntityTypes.SPAWNS_IN_FRENZY));
        assertTrue(STRUCTURE.wrapAsHolder(NetherFortressStructure.FORTRESS).is(TagInit.Structures.SUPPORTS_FRENZY));
        assertTrue(BANNER_PATTERN.getHolder(rl("inferno")).orElseThrow().is(TagInit.BannerPatterns.PATTERN_ITEM_INFERNO));
        // The recipe is read back by id from the loaded recipes. The fragment counts as an
        // addition but not as a template.
        var r = (SmithingFireproofRecipe) StandInLoader.RECIPES.get(rl("smithing_fireproof"));
        ItemStack f = new ItemStack(ItemInit.WILDFIRE_FRAGMENT.get());
        assertTrue(r.isTemplateIngredient(new ItemStack(ItemInit.FIREPROOF_UPGRADE_SMITHING_TEMPLATE.get())) && r.isAdditionIngredient(f) && !r.isTemplateIngredient(f));
        // The fortress terrain adaptation is compared by enum name.
        assertEquals("BEARDLESS_BOX", NetherFortressStructure.FORTRESS.terrainAdaptation().name());
    }
}
