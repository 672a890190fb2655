// Stand-in for the host's net.minecraft.world.level.material.Fluids.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.common.NeoForgeMod;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty", () -> NeoForgeMod.EMPTY_TYPE.value()), WATER = new Fluid("water", () -> NeoForgeMod.WATER_TYPE.value()),
            LAVA = new Fluid("lava", () -> NeoForgeMod.LAVA_TYPE.value());
}
