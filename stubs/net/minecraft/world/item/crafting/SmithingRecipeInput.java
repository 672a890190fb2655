// Stand-in for the host's net.minecraft.world.item.crafting.SmithingRecipeInput.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SmithingRecipeInput(ItemStack template, ItemStack base, ItemStack addition) implements RecipeInput {
    /**
     * Any index other than 0 or 1 gives addition, where the real record throws.
     */
    public ItemStack getItem(int index) { return index == 0 ? template : index == 1 ? base : addition; }
    public int size() { return 3; }
}
