// Stand-in for the host's net.minecraft.world.level.WorldGenLevel.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
