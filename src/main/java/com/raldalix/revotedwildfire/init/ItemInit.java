/*
 * Declares every item of the mod in a deferred item registry. These are a spawn egg, block items
 * for the spawner, caged fire and crucible, two crafting drops, a smithing template and a banner
 * pattern.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.items.CrucibleItem;
import com.raldalix.revotedwildfire.items.CustomSmithingTemplates;

import net.minecraft.world.item.BannerPatternItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemInit {
    
    public static final DeferredRegister.Items REGISTER = DeferredRegister.createItems("revotedwildfire");

    /**
     * The two hex values are the egg's base and spot colours. The entity type is passed as a
     * supplier, so it resolves after entity registration.
     */
    public static final DeferredItem<Item> WILDFIRE_SPAWN_EGG = REGISTER.register("wildfire_spawn_egg", () -> new DeferredSpawnEggItem(EntityTypeInit.WILDFIRE, 0xF6B201, 0x472328, new Item.Properties()));
    /**
     * Creates a plain BlockItem under the same id as the block it places.
     */
    public static final DeferredItem<BlockItem> FRENZY_SPAWNER = REGISTER.registerSimpleBlockItem("frenzy_spawner", BlockInit.FRENZY_SPAWNER);
    public static final DeferredItem<BlockItem> CAGED_FIRE = REGISTER.registerSimpleBlockItem("caged_fire", BlockInit.CAGED_FIRE);
    /**
     * The crucible uses its own item class rather than a simple block item. It resists fire and
     * shows rare rarity, and its block resolves inside the lambda.
     */
    public static final DeferredItem<Item> CRUCIBLE = REGISTER.register("crucible", ()-> new CrucibleItem(BlockInit.CRUCIBLE.get(), new Item.Properties().fireResistant().rarity(Rarity.RARE)));
    public static final DeferredItem<Item> WILDFIRE_FRAGMENT = REGISTER.register("wildfire_fragment", ()-> new Item(new Item.Properties().fireResistant()));
    public static final DeferredItem<Item> HEART_OF_THE_INFERNO = REGISTER.register("heart_of_the_inferno", ()-> new Item(new Item.Properties().fireResistant().rarity(Rarity.UNCOMMON)));
    /**
     * Construction is delegated to CustomSmithingTemplates, which returns the finished template
     * item.
     */
    public static final DeferredItem<Item> FIREPROOF_UPGRADE_SMITHING_TEMPLATE = REGISTER.register("fireproof_upgrade_smithing_template", CustomSmithingTemplates::createFireproofUpgradeTemplate);
    /**
     * The item is bound to the inferno pattern tag, so it applies the patterns in that tag. It
     * stacks to one.
     */
    public static final DeferredItem<Item> INFERNO_BANNER_PATTERN = REGISTER.register("inferno_banner_pattern", () -> new BannerPatternItem(TagInit.BannerPatterns.PATTERN_ITEM_INFERNO, new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

}
