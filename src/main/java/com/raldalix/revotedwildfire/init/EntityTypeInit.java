/*
 * Declares the deferred registry entry for the Wildfire mob type in the monster spawn category.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.entities.Wildfire;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EntityTypeInit {

    public static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(Registries.ENTITY_TYPE, "revotedwildfire");

    /**
     * The hitbox is 0.9 blocks wide and 2.8 tall. fireImmune spares it fire and lava damage. The
     * build id is the string revotedwildfire:wildfire.
     */
    public static final Supplier<EntityType<Wildfire>> WILDFIRE = REGISTER.register("wildfire",
        () -> EntityType.Builder.of(Wildfire::new, MobCategory.MONSTER)
            .sized(0.9f, 2.8f).fireImmune()
            .build(ResourceLocation.fromNamespaceAndPath("revotedwildfire", "wildfire").toString()));
}
