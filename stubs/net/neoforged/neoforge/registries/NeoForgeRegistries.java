// Stand-in for the host's net.neoforged.neoforge.registries.NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.fluids.FluidType;

public class NeoForgeRegistries {
    public static final Registry<MapCodec<? extends StructureModifier>> STRUCTURE_MODIFIER_SERIALIZERS = add(new MappedRegistry<>(Keys.STRUCTURE_MODIFIER_SERIALIZERS));
    public static final Registry<FluidType> FLUID_TYPES = add(new MappedRegistry<>(Keys.FLUID_TYPES));

    private static <T> Registry<T> add(Registry<T> registry) {
        // Adds each registry straight to the built-in registries at class load, where NeoForge
        // creates them through its registry builder and event.
        BuiltInRegistries.addRegistry(registry);
        return registry;
    }

    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends StructureModifier>>> STRUCTURE_MODIFIER_SERIALIZERS = key("structure_modifier_serializers");
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = key("fluid_type");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", name));
        }
    }
}
