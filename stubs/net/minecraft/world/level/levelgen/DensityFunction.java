// Stand-in for the host's net.minecraft.world.level.levelgen.DensityFunction.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    /**
     * Sole method here, unlike Minecraft's interface.
     */
    double compute(FunctionContext context);

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {
    }
}
