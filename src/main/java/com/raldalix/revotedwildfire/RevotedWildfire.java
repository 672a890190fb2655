/*
 * Mod entry point: the constructor attaches each deferred registry to the mod event bus and then
 * subscribes listeners that the loader fires later in startup. Those listeners resolve registered
 * entries through .get(), so each one depends on the matching registry having been attached here
 * first. The attribute and spawn-placement listeners both read the WILDFIRE entity type, and the
 * creative-tab listener reads the registered items. No state is shared beyond the static
 * identifiers.
 */
package com.raldalix.revotedwildfire;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.enums.RWTerrainAdjustments;
import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.raldalix.revotedwildfire.init.BlockInit;
import com.raldalix.revotedwildfire.init.EntityTypeInit;
import com.raldalix.revotedwildfire.init.ItemInit;
import com.raldalix.revotedwildfire.init.MobEffectInit;
import com.raldalix.revotedwildfire.init.ParticleTypeInit;
import com.raldalix.revotedwildfire.init.RecipeSerializerInit;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.init.StructureModifierInit;
import com.raldalix.revotedwildfire.init.StructurePieceTypeInit;
import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.slf4j.Logger;

@Mod(RevotedWildfire.MODID)
public class RevotedWildfire {
    public static final String MODID = "revotedwildfire";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The loader constructs this class once and passes in the mod's own event bus. Registries have
     * to be attached here, before registration events fire, or their entries are never created.
     */
    public RevotedWildfire(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        RecipeSerializerInit.REGISTER.register(modEventBus);
        SoundEventInit.REGISTER.register(modEventBus);
        MobEffectInit.REGISTER.register(modEventBus);
        EntityTypeInit.REGISTER.register(modEventBus);
        BlockInit.REGISTER.register(modEventBus);
        ItemInit.REGISTER.register(modEventBus);
        BlockEntityTypeInit.REGISTER.register(modEventBus);
        ParticleTypeInit.REGISTER.register(modEventBus);
        StructurePieceTypeInit.REGISTER.register(modEventBus);
        StructureModifierInit.REGISTER.register(modEventBus);
        // This is evaluated once, during construction, and the returned value is not kept.
        RWTerrainAdjustments.BEARDLESS_BOX.get();

        // These listeners run in later lifecycle events, after registration, when the registered
        // entries can be resolved.
        modEventBus.addListener(this::addAttributes);
        modEventBus.addListener(this::registerCustomSpawnPlacements);
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Gives the WILDFIRE type its attribute map, built from Wildfire.createAttributes. A living
     * entity type needs this map before any entity of that type can be created.
     */
    private void addAttributes(EntityAttributeCreationEvent event) {
        event.put(EntityTypeInit.WILDFIRE.get(), Wildfire.createAttributes().build());
    }

    /**
     * A spawn must be on the ground, with its height taken from the motion-blocking heightmap that
     * ignores leaves, and it must pass Wildfire::checkWildfireSpawnRules. REPLACE discards any
     * placement registered earlier for this type instead of combining with it.
     */
    private void registerCustomSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        event.register(EntityTypeInit.WILDFIRE.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Wildfire::checkWildfireSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    private void commonSetup(FMLCommonSetupEvent event) {

    }

    /**
     * This is called once for each creative tab as it is built. Each check picks a tab by key and
     * places items next to vanilla anchor items, visible both in the tab and in search. CAGED_FIRE
     * is added to two tabs, functional blocks and building blocks.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.insertAfter(new ItemStack(Items.TRIAL_SPAWNER), new ItemStack(ItemInit.FRENZY_SPAWNER.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertBefore(new ItemStack(Items.WITCH_SPAWN_EGG), new ItemStack(ItemInit.WILDFIRE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.insertAfter(new ItemStack(Items.CONDUIT), new ItemStack(ItemInit.CRUCIBLE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.SEA_LANTERN), new ItemStack(ItemInit.CAGED_FIRE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.insertBefore(new ItemStack(Items.NETHER_BRICKS), new ItemStack(ItemInit.CAGED_FIRE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.insertAfter(new ItemStack(Items.HEART_OF_THE_SEA), new ItemStack(ItemInit.HEART_OF_THE_INFERNO.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.BLAZE_POWDER), new ItemStack(ItemInit.WILDFIRE_FRAGMENT.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), new ItemStack(ItemInit.FIREPROOF_UPGRADE_SMITHING_TEMPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.insertAfter(new ItemStack(Items.GUSTER_BANNER_PATTERN), new ItemStack(ItemInit.INFERNO_BANNER_PATTERN.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
