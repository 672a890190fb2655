// Stand-in for the host's net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends BlockGetter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    RandomSource getRandom();
    Difficulty getDifficulty();
    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
    boolean isClientSide();
    int getMinBuildHeight();
    int getMaxBuildHeight();
    void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd);
}
