// Stand-in for the host's net.minecraft.world.level.pathfinder.NodeEvaluator.
package net.minecraft.world.level.pathfinder;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class NodeEvaluator {
    public Mob mob;
    public boolean canPassDoors;

    public void setCanPassDoors(boolean canPassDoors) { this.canPassDoors = canPassDoors; }
    public boolean canPassDoors() { return canPassDoors; }

    protected boolean isNeighborValid(@Nullable Node neighbor, Node node) { return neighbor != null; }

    public boolean isStepValid(Node to, Node from) { return isNeighborValid(to, from); }

    /**
     * Only the fluid decides the type here, so solid blocks read WALKABLE; Minecraft's evaluators
     * inspect the block too.
     */
    public PathType getPathType(Node node) {
        FluidType fluid = mob.level().getFluidState(node.asBlockPos()).getFluidType();
        return fluid == NeoForgeMod.LAVA_TYPE.value() ? PathType.LAVA : fluid == NeoForgeMod.WATER_TYPE.value() ? PathType.WATER : PathType.WALKABLE;
    }
}
