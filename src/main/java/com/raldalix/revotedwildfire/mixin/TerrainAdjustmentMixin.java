/*
 * Adds a BEARDLESS_BOX constant to the TerrainAdjustment enum and keeps its codec in step, so
 * structure settings using it can be encoded and decoded by name. The constant is built through an
 * invoker of the enum's constructor and appended to $VALUES. CODEC is then rebuilt from the
 * enlarged array.
 */
package com.raldalix.revotedwildfire.mixin;

import com.raldalix.revotedwildfire.enums.RWTerrainAdjustments;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.levelgen.structure.TerrainAdjustment;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.gen.Invoker;

@Unique
@Mixin(TerrainAdjustment.class)
public class TerrainAdjustmentMixin {

    @Shadow
    @Final
    @Mutable
    private static TerrainAdjustment[] $VALUES;

    /**
     * The third argument is the serialized id the codec matches on. Mixin swaps the body for the
     * constructor call.
     */
    @Invoker("<init>")
    public static TerrainAdjustment revotedwildfire_initNewTerrainAdjustment(String name, int ordinal, String id) {
        throw new AssertionError();
    }

    /**
     * Uses the name from RWTerrainAdjustments.BEARDLESS_BOX.key and the serialized id
     * beardless_box.
     */
    private static final TerrainAdjustment BEARDLESS_BOX = revotedwildfire_addNewTerrainAdjustment(RWTerrainAdjustments.BEARDLESS_BOX.key, "beardless_box");

    // Creates a new enum constant, appends it to the values array and rebuilds the codec so it can be serialized
    private static TerrainAdjustment revotedwildfire_addNewTerrainAdjustment(String name, String id) {
        ArrayList<TerrainAdjustment> types = new ArrayList<>(Arrays.asList($VALUES));
        // The ordinal is the last existing ordinal plus one, which equals the constant's index in
        // the new array.
        TerrainAdjustment type = revotedwildfire_initNewTerrainAdjustment(name, types.get(types.size() - 1).ordinal() + 1, id);
        types.add(type);
        $VALUES = types.toArray(new TerrainAdjustment[0]);
        // CODEC is rebuilt only after $VALUES is replaced, so it is created from the array that
        // includes the new constant.
        CODEC = StringRepresentable.fromEnum(() -> $VALUES);
        return type;
    }

    /**
     * Shadowed as mutable so the static initializer above can replace the codec.
     */
    @Final
    @Mutable
    @Shadow
    public static Codec<TerrainAdjustment> CODEC;
}
