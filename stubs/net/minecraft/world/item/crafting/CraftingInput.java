// Stand-in for the host's net.minecraft.world.item.crafting.CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
    /**
     * Keeps the grid as given; the game trims empty rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, List.copyOf(items)); }
    public ItemStack getItem(int index) { return items.get(index); }
    public int size() { return items.size(); }
}
