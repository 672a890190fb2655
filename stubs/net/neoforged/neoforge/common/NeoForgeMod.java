// Stand-in for the host's net.neoforged.neoforge.common.NeoForgeMod.
package net.neoforged.neoforge.common;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class NeoForgeMod {

    public static final DeferredHolder<FluidType, FluidType> EMPTY_TYPE = fluidType("empty", FluidType.Properties.create().descriptionId("block.minecraft.air").canSwim(false));
    public static final DeferredHolder<FluidType, FluidType> LAVA_TYPE = fluidType("lava", FluidType.Properties.create().descriptionId("block.minecraft.lava").canSwim(false));
    public static final DeferredHolder<FluidType, FluidType> WATER_TYPE = fluidType("water", FluidType.Properties.create().descriptionId("block.minecraft.water"));


    private static DeferredHolder<FluidType, FluidType> fluidType(String name, FluidType.Properties properties) {
        // Registers straight into the registry at class load, where NeoForge goes through its
        // deferred register during registration.
        Registry.register(NeoForgeRegistries.FLUID_TYPES, id(name), new FluidType(properties));
        return DeferredHolder.create(NeoForgeRegistries.Keys.FLUID_TYPES, id(name));
    }

    private static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("neoforge", name);
    }
}
