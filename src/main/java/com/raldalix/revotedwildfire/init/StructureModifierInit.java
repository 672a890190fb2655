/*
 * Registers a codec that reads a structure modifier carrying a set of structures and a terrain
 * adjustment, so data packs can select it with the type revotedwildfire:change_terrain_adjustment.
 */
package com.raldalix.revotedwildfire.init;

import com.raldalix.revotedwildfire.structures.modifiers.ChangeTerrainAdjustmentStructureModifier;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;
import net.neoforged.neoforge.common.world.StructureModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class StructureModifierInit {
    public static final DeferredRegister<MapCodec<? extends StructureModifier>> REGISTER = DeferredRegister.create(NeoForgeRegistries.STRUCTURE_MODIFIER_SERIALIZERS, "revotedwildfire");

    /**
     * The codec requires two fields: structures takes a tag, a single id or a list, and adjustment
     * takes a TerrainAdjustment name. An example is {"structures": "minecraft:fortress",
     * "adjustment": "bury"}. Values reach the constructor in group order, so the record's
     * components must stay structures then terrainAdjustment.
     */
    public static final DeferredHolder<MapCodec<? extends StructureModifier>, MapCodec<ChangeTerrainAdjustmentStructureModifier>> CHANGE_TERRAIN_ADJUSTMENT = REGISTER.register("change_terrain_adjustment", () ->
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    RegistryCodecs.homogeneousList(Registries.STRUCTURE, Structure.DIRECT_CODEC).fieldOf("structures").forGetter(ChangeTerrainAdjustmentStructureModifier::structures),
                    TerrainAdjustment.CODEC.fieldOf("adjustment").forGetter(ChangeTerrainAdjustmentStructureModifier::terrainAdjustment)
            ).apply(instance, ChangeTerrainAdjustmentStructureModifier::new))
    );
}
