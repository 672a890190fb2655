// Stand-in for the host's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluid {
    public final String name;
    private final Supplier<FluidType> fluidType;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(String name, Supplier<FluidType> fluidType) { this.name = name; this.fluidType = fluidType; }
    public FluidState defaultFluidState() { return defaultState; }
    public FluidType getFluidType() { return fluidType.get(); }
    @Override
    public String toString() { return name; }
}
