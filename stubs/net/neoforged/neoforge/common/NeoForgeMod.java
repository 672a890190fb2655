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
    // NeoForge's own fluid types, registered when this class loads (no registry event needed).
    public static final DeferredHolder<FluidType, FluidType> EMPTY_TYPE = fluidType("empty", FluidType.Properties.create().descriptionId("block.minecraft.air").canSwim(false));
    public static final DeferredHolder<FluidType, FluidType> LAVA_TYPE = fluidType("lava", FluidType.Properties.create().descriptionId("block.minecraft.lava").canSwim(false));
    public static final DeferredHolder<FluidType, FluidType> WATER_TYPE = fluidType("water", FluidType.Properties.create().descriptionId("block.minecraft.water"));
    // NeoForge's add_spawns codec; the stand-in ships no NeoForge structure modifiers, so it stays unbound.
    public static final DeferredHolder<MapCodec<? extends StructureModifier>, MapCodec<? extends StructureModifier>> ADD_SPAWNS_STRUCTURE_MODIFIER_TYPE = DeferredHolder.create(NeoForgeRegistries.Keys.STRUCTURE_MODIFIER_SERIALIZERS, id("add_spawns"));

    private static DeferredHolder<FluidType, FluidType> fluidType(String name, FluidType.Properties properties) {
        Registry.register(NeoForgeRegistries.FLUID_TYPES, id(name), new FluidType(properties));
        return DeferredHolder.create(NeoForgeRegistries.Keys.FLUID_TYPES, id(name));
    }

    private static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("neoforge", name);
    }
}
