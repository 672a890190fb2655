// Stand-in for the host's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public record FluidState(Fluid fluid) {
    public Fluid getType() { return fluid; }
    public boolean is(Fluid other) { return fluid == other; }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
    public FluidType getFluidType() { return fluid.getFluidType(); }
}
