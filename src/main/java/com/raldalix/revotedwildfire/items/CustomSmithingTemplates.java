/*
 * Builds the fireproof-upgrade smithing template item from a fixed set of translated texts and
 * empty-slot icon locations. The static block fills every field when the class initialises, which
 * happens before createFireproofUpgradeTemplate can run. The two private list helpers supply the
 * icons shown in the template's base and addition slots.
 */
package com.raldalix.revotedwildfire.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

public class CustomSmithingTemplates {
    private static final ChatFormatting TITLE_FORMAT;
    private static final ChatFormatting DESCRIPTION_FORMAT;
    private static final Component FIREPROOF_UPGRADE;
    private static final Component FIREPROOF_UPGRADE_APPLIES_TO;
    private static final Component FIREPROOF_UPGRADE_INGREDIENTS;
    private static final Component FIREPROOF_UPGRADE_BASE_SLOT_DESCRIPTION;
    private static final Component FIREPROOF_UPGRADE_ADDITIONS_SLOT_DESCRIPTION;
    private static final ResourceLocation EMPTY_SLOT_WILDFIRE_FRAGMENT;
    private static final ResourceLocation EMPTY_SLOT;

    /**
     * Arguments follow SmithingTemplateItem's order: applies-to line, ingredients line, upgrade
     * title, base slot hint, addition slot hint, base slot icons, addition slot icons. Each call
     * creates a new item instance.
     */
    public static SmithingTemplateItem createFireproofUpgradeTemplate() {
        return new SmithingTemplateItem(FIREPROOF_UPGRADE_APPLIES_TO, FIREPROOF_UPGRADE_INGREDIENTS, FIREPROOF_UPGRADE, FIREPROOF_UPGRADE_BASE_SLOT_DESCRIPTION, FIREPROOF_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, createFireproofUpgradeIconList(), createFireproofUpgradeMaterialList());
    }

    /**
     * A single entry means the empty base slot always shows this one outline.
     */
    private static List<ResourceLocation> createFireproofUpgradeIconList() {
        return List.of(EMPTY_SLOT);
    }

    private static List<ResourceLocation> createFireproofUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_WILDFIRE_FRAGMENT);
    }

    static {
        TITLE_FORMAT = ChatFormatting.GRAY;
        DESCRIPTION_FORMAT = ChatFormatting.BLUE;
        // makeDescriptionId joins type, namespace and path with dots, so this key is
        // upgrade.revotedwildfire.fireproof_upgrade. The lines below likewise give keys such as
        // item.revotedwildfire.smithing_template.fireproof_upgrade.applies_to.
        FIREPROOF_UPGRADE = Component.translatable(Util.makeDescriptionId("upgrade", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "fireproof_upgrade"))).withStyle(TITLE_FORMAT);
        FIREPROOF_UPGRADE_APPLIES_TO = Component.translatable(Util.makeDescriptionId("item", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "smithing_template.fireproof_upgrade.applies_to"))).withStyle(DESCRIPTION_FORMAT);
        FIREPROOF_UPGRADE_INGREDIENTS = Component.translatable(Util.makeDescriptionId("item", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "smithing_template.fireproof_upgrade.ingredients"))).withStyle(DESCRIPTION_FORMAT);
        // The two slot descriptions get no style, unlike the gray title and the blue description
        // lines above.
        FIREPROOF_UPGRADE_BASE_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "smithing_template.fireproof_upgrade.base_slot_description")));
        FIREPROOF_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.translatable(Util.makeDescriptionId("item", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "smithing_template.fireproof_upgrade.additions_slot_description")));
        // Texture locations sit under the mod namespace. This one is the addition-slot outline
        // returned by createFireproofUpgradeMaterialList.
        EMPTY_SLOT_WILDFIRE_FRAGMENT = ResourceLocation.fromNamespaceAndPath("revotedwildfire", "item/empty_slot_wildfire_fragment");
        EMPTY_SLOT = ResourceLocation.fromNamespaceAndPath("revotedwildfire", "item/empty_slot");
    }
}
