// Stand-in for the host's net.minecraft.world.item.SmithingTemplateItem.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends Item {
    public final Component appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription;
    public final List<ResourceLocation> baseSlotEmptyIcons, additionalSlotEmptyIcons;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription,
                                Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Item.Properties());
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.upgradeDescription = upgradeDescription;
        this.baseSlotDescription = baseSlotDescription;
        this.additionsSlotDescription = additionsSlotDescription;
        this.baseSlotEmptyIcons = baseSlotEmptyIcons;
        this.additionalSlotEmptyIcons = additionalSlotEmptyIcons;
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(upgradeDescription);
        tooltip.add(CommonComponents.EMPTY);
        tooltip.add(Component.translatable("item.minecraft.smithing_template.applies_to").withStyle(ChatFormatting.GRAY));
        tooltip.add(CommonComponents.space().append(appliesTo));
        tooltip.add(Component.translatable("item.minecraft.smithing_template.ingredients").withStyle(ChatFormatting.GRAY));
        tooltip.add(CommonComponents.space().append(ingredients));
    }
}
