// Stand-in for the host's net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

// Stand-in: keeps the level's difficulty; the effective difficulty is its level (0..3).
public class DifficultyInstance {
    public final Difficulty base;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }
    public float getEffectiveDifficulty() { return base.ordinal(); }
}
