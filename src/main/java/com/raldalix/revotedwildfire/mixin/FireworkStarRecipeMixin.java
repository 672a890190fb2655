/*
 * Registers the wildfire fragment as a firework star shape ingredient each time a
 * FireworkStarRecipe is constructed. It maps the fragment to the mod's added shape constant. It
 * then rebuilds the shared shape ingredient with the fragment placed in front of all existing
 * shape items.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.init.ItemInit;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.FireworkStarRecipe;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FireworkStarRecipe.class)
public abstract class FireworkStarRecipeMixin {

    @Inject(at = @At("HEAD"), method = "<init>")
    private static void addWildfireToFireworkStarRecipes(CraftingBookCategory category, CallbackInfo ci) {
        FireworkStarRecipe.SHAPE_BY_ITEM.put(ItemInit.WILDFIRE_FRAGMENT.get(), FireworkExplosion.Shape.valueOf("REVOTEDWILDFIRE_WILDFIRE"));

        List<ItemStack> itemStacks = Lists.newArrayList(new ItemStack(ItemInit.WILDFIRE_FRAGMENT.get()));

        for (ItemStack ingredientStack : FireworkStarRecipe.SHAPE_INGREDIENT.getItems()) {
            itemStacks.add(ingredientStack);
        }

        // Ingredient.of builds a new ingredient from the combined stacks, and that ingredient
        // replaces the static field, so shape-item matching now accepts the fragment as well.
        FireworkStarRecipe.SHAPE_INGREDIENT = Ingredient.of(itemStacks.stream());
    }
}
