/*
 * Declares tag keys in the revotedwildfire namespace for blocks, entity types, structures and
 * banner patterns, with one nested class per registry. A key only names a tag: its members come
 * from data pack files, and a tag with no file is empty.
 */
package com.raldalix.revotedwildfire.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BannerPattern;
import net.minecraft.world.level.levelgen.structure.Structure;

public class TagInit
{
    public static class Blocks
    {
        public static final TagKey<Block> WILDFIRE_FORTRESS_WALKABLE = create("wildfire_fortress_walkable");
        public static final TagKey<Block> ACTIVATES_CRUCIBLE = create("activates_crucible");
        /**
         * Each nested create fixes its own registry, so a key declared in Blocks resolves against
         * data/revotedwildfire/tags/block/<name>.json.
         */
        private static TagKey<Block> create(String name)
        {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("revotedwildfire", name));
        }
    }

    public static class EntityTypes
    {
        public static final TagKey<EntityType<?>> SPAWNS_IN_FRENZY = create("spawns_in_frenzy");
        private static TagKey<EntityType<?>> create(String name)
        {
            return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("revotedwildfire", name));
        }
    }

    public static class Structures
    {
        /**
         * Structure tags live under worldgen, so this key is read from
         * data/revotedwildfire/tags/worldgen/structure/supports_frenzy.json.
         */
        public static final TagKey<Structure> SUPPORTS_FRENZY = create("supports_frenzy");
        private static TagKey<Structure> create(String name)
        {
            return TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("revotedwildfire", name));
        }
    }

    public static class BannerPatterns
    {
        /**
         * The slash makes a subfolder, so this tag is read from
         * tags/banner_pattern/pattern_item/inferno.json.
         */
        public static final TagKey<BannerPattern> PATTERN_ITEM_INFERNO = create("pattern_item/inferno");
        private static TagKey<BannerPattern> create(String name)
        {
            return TagKey.create(Registries.BANNER_PATTERN, ResourceLocation.fromNamespaceAndPath("revotedwildfire", name));
        }
    }
}
