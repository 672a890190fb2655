/*
 * Registers the serializer for the fireproof smithing recipe type.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.recipes.SmithingFireproofRecipe;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredRegister;

public class RecipeSerializerInit {

    public static final DeferredRegister<RecipeSerializer<?>> REGISTER = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "revotedwildfire");

    /**
     * Recipe data selects this serializer by the id revotedwildfire:smithing_fireproof. A new
     * Serializer is built only when the registry calls the supplier.
     */
    public static final Supplier<RecipeSerializer<SmithingFireproofRecipe>> SMITHING_FIREPROOF = REGISTER.register("smithing_fireproof", () -> new SmithingFireproofRecipe.Serializer());

}
