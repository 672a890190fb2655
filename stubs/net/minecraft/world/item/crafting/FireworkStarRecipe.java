// Stand-in for the host's net.minecraft.world.item.crafting.FireworkStarRecipe.
package net.minecraft.world.item.crafting;

import it.unimi.dsi.fastutil.ints.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.level.Level;

public class FireworkStarRecipe implements Recipe<CraftingInput> {
    /**
     * Only three shape items map here; the game also maps mob heads to the creeper shape.
     */
    public static final Map<Item, FireworkExplosion.Shape> SHAPE_BY_ITEM = new HashMap<>(Map.of(Items.FIRE_CHARGE, FireworkExplosion.Shape.LARGE_BALL,
            Items.FEATHER, FireworkExplosion.Shape.BURST, Items.GOLD_NUGGET, FireworkExplosion.Shape.STAR));
    public static Ingredient SHAPE_INGREDIENT = Ingredient.of(Items.FIRE_CHARGE, Items.FEATHER, Items.GOLD_NUGGET);
    public static Ingredient TRAIL_INGREDIENT = Ingredient.of(Items.DIAMOND), TWINKLE_INGREDIENT = Ingredient.of(Items.GLOWSTONE_DUST), GUNPOWDER_INGREDIENT = Ingredient.of(Items.GUNPOWDER);
    public final CraftingBookCategory category;

    public FireworkStarRecipe(CraftingBookCategory category) { this.category = category; }

    private static int[] count(CraftingInput input) {
        int[] n = new int[5];
        for (ItemStack stack : input.items()) {
            if (stack.isEmpty()) continue;
            int kind = SHAPE_INGREDIENT.test(stack) ? 0 : TWINKLE_INGREDIENT.test(stack) ? 1 : TRAIL_INGREDIENT.test(stack) ? 2 : GUNPOWDER_INGREDIENT.test(stack) ? 3 : stack.getItem() instanceof DyeItem ? 4 : -1;
            if (kind < 0) return null;
            n[kind]++;
        }
        return n;
    }

    public boolean matches(CraftingInput input, Level level) {
        int[] n = count(input);
        return n != null && n[0] <= 1 && n[1] <= 1 && n[2] <= 1 && n[3] == 1 && n[4] >= 1;
    }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        FireworkExplosion.Shape shape = FireworkExplosion.Shape.SMALL_BALL;
        IntList colors = new IntArrayList();
        for (ItemStack stack : input.items()) {
            if (SHAPE_INGREDIENT.test(stack)) shape = SHAPE_BY_ITEM.get(stack.getItem());
            else if (stack.getItem() instanceof DyeItem dye) colors.add(dye.getDyeColor().getFireworkColor());
        }
        int[] n = count(input);
        ItemStack result = new ItemStack(Items.FIREWORK_STAR);
        result.set(DataComponents.FIREWORK_EXPLOSION, new FireworkExplosion(shape, colors, IntList.of(), n[2] > 0, n[1] > 0));
        return result;
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) { return new ItemStack(Items.FIREWORK_STAR); }
    /**
     * Returns null here; the game returns its firework star serializer.
     */
    public RecipeSerializer<?> getSerializer() { return null; }
}
