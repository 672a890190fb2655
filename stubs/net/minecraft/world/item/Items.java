// Stand-in for the host's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * These are plain default items here; in the game several are block, spawn egg, smithing
     * template or banner pattern items.
     */
    public static final Item AIR = item("air"), TRIAL_SPAWNER = item("trial_spawner"), WITCH_SPAWN_EGG = item("witch_spawn_egg"), CONDUIT = item("conduit"),
            SEA_LANTERN = item("sea_lantern"), HEART_OF_THE_SEA = item("heart_of_the_sea"), BLAZE_POWDER = item("blaze_powder"),
            NETHERITE_UPGRADE_SMITHING_TEMPLATE = item("netherite_upgrade_smithing_template"), GUSTER_BANNER_PATTERN = item("guster_banner_pattern"),
            GUNPOWDER = item("gunpowder"), FIRE_CHARGE = item("fire_charge"), FEATHER = item("feather"), GOLD_NUGGET = item("gold_nugget"),
            DIAMOND = item("diamond"), GLOWSTONE_DUST = item("glowstone_dust"), FIREWORK_STAR = item("firework_star");
    public static final Item NETHER_BRICKS = register("nether_bricks", new BlockItem(Blocks.NETHER_BRICKS, new Item.Properties()));

    private static Item item(String id) { return register(id, new Item(new Item.Properties())); }
    private static Item register(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}
