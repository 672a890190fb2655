// Stand-in for the host's net.minecraft.world.item.CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks"), FUNCTIONAL_BLOCKS = key("functional_blocks"), INGREDIENTS = key("ingredients"), SPAWN_EGGS = key("spawn_eggs");

    /**
     * Each call builds new tabs holding a few items; the game returns its registered tabs.
     */
    public static List<CreativeModeTab> allTabs() {
        return List.of(new CreativeModeTab(BUILDING_BLOCKS, Items.NETHER_BRICKS), new CreativeModeTab(FUNCTIONAL_BLOCKS, Items.SEA_LANTERN, Items.CONDUIT),
                new CreativeModeTab(INGREDIENTS, Items.HEART_OF_THE_SEA, Items.BLAZE_POWDER, Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE, Items.GUSTER_BANNER_PATTERN),
                new CreativeModeTab(SPAWN_EGGS, Items.TRIAL_SPAWNER, Items.WITCH_SPAWN_EGG));
    }

    private static ResourceKey<CreativeModeTab> key(String id) { return ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("creative_mode_tab")), ResourceLocation.withDefaultNamespace(id)); }
}
