/*
 * Defines a smithing recipe that makes an item fire resistant while keeping its other data. The
 * template and addition are ingredients read from data, and the base slot accepts any stack that
 * lacks the FIRE_RESISTANT component. Matching checks all three slots, and assembly copies the
 * base as a single item and adds the component. The nested Serializer reads the two ingredients
 * from JSON fields named template and addition, and sends them over the network as two consecutive
 * ingredients.
 */
package com.raldalix.revotedwildfire.recipes;

import com.raldalix.revotedwildfire.init.RecipeSerializerInit;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

public class SmithingFireproofRecipe implements SmithingRecipe {
    /**
     * Stores only the template and addition. The base slot has no stored ingredient and is judged
     * by isBaseIngredient instead.
     */
    final Ingredient template;
    final Ingredient addition;

    public SmithingFireproofRecipe(Ingredient ingredientTemplate, Ingredient ingredientAddition) {
        this.template = ingredientTemplate;
        this.addition = ingredientAddition;
    }

    @Override
    public boolean matches(SmithingRecipeInput input, Level level) {
        // All three slots must pass. Because the base check rejects stacks that already have
        // FIRE_RESISTANT, an item can't be treated twice.
        return this.template.test(input.template())
                && this.isBaseIngredient(input.base())
                && this.addition.test(input.addition());
    }

    @Override
    public ItemStack assemble(SmithingRecipeInput input, HolderLookup.Provider registries) {
        // Makes a one-item stack of the base's item, so a base count of 3 still yields 1. The next
        // line applies the base's component patch so its customised data carries over.
        ItemStack itemstack = input.base().transmuteCopy(input.base().getItem(), 1);
        itemstack.applyComponents(input.base().getComponentsPatch());

        // FIRE_RESISTANT needs only to be present, so its value is the Unit placeholder.
        DataComponentPatch.Builder patchBuilder = DataComponentPatch.builder();
        patchBuilder.set(DataComponents.FIRE_RESISTANT, Unit.INSTANCE);
        itemstack.applyComponents(patchBuilder.build());

        return itemstack;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // The output depends on whichever base is supplied, so there is no fixed result item to
        // report.
        return ItemStack.EMPTY;
    }

    public boolean isTemplateIngredient(ItemStack stack) {
        return this.template.test(stack);
    }

    @Override
    public boolean isBaseIngredient(ItemStack stack) {
        // Accepts a stack of any item, as long as it lacks the FIRE_RESISTANT component.
        return !stack.has(DataComponents.FIRE_RESISTANT);
    }

    public boolean isAdditionIngredient(ItemStack stack) {
        return this.addition.test(stack);
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializerInit.SMITHING_FIREPROOF.get();
    }

    @Override
    public boolean isIncomplete() {
        // The recipe counts as incomplete if either ingredient resolves to no items. The base slot
        // is never part of this check.
        return Stream.of(this.template, this.addition).anyMatch(Ingredient::hasNoItems);
    }

    public static class Serializer implements RecipeSerializer<SmithingFireproofRecipe> {
        /**
         * Both fields are required. The decoded pair is passed to the two-argument constructor in
         * template, addition order.
         */
        private static final MapCodec<SmithingFireproofRecipe> CODEC = RecordCodecBuilder.mapCodec(
                instance -> instance.group(
                                Ingredient.CODEC.fieldOf("template").forGetter(recipe -> recipe.template),
                                Ingredient.CODEC.fieldOf("addition").forGetter(recipe -> recipe.addition)
                        )
                        .apply(instance, SmithingFireproofRecipe::new)
        );
        /**
         * Network form: the template, then the addition, each written with the ingredient contents
         * codec.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, SmithingFireproofRecipe> STREAM_CODEC = StreamCodec.of(
                SmithingFireproofRecipe.Serializer::toNetwork, SmithingFireproofRecipe.Serializer::fromNetwork
        );

        @Override
        public MapCodec<SmithingFireproofRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, SmithingFireproofRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static SmithingFireproofRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
            // Must read in the same order toNetwork writes, template first and then addition, or
            // the two ingredients would be swapped.
            Ingredient template = Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
            Ingredient addition = Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
            return new SmithingFireproofRecipe(template, addition);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buffer, SmithingFireproofRecipe recipe) {
            Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.template);
            Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.addition);
        }
    }
}
