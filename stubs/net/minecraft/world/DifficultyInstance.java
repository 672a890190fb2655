// Stand-in for the host's net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    public final Difficulty base;

    /**
     * Only the base difficulty is kept; the other three arguments are ignored, unlike Minecraft,
     * which uses them to compute the effective difficulty.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }
}
