// Stand-in for the host's net.minecraft.world.item.crafting.SmithingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public interface SmithingRecipe extends Recipe<SmithingRecipeInput> {
    boolean isTemplateIngredient(ItemStack stack);
    boolean isBaseIngredient(ItemStack stack);
    boolean isAdditionIngredient(ItemStack stack);
}
