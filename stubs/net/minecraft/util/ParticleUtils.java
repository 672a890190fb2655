// Stand-in for the host's net.minecraft.util.ParticleUtils.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.LevelAccessor;

public class ParticleUtils {
    public static void spawnSmashAttackParticles(LevelAccessor level, BlockPos pos, int power) {
        BlockParticleOption dust = new BlockParticleOption(ParticleTypes.DUST_PILLAR, level.getBlockState(pos));
        for (int i = 0; i < power / 3; i++) {
            // Particles form an evenly spaced ring with fixed outward motion, unlike Minecraft,
            // which gives them random offsets and speeds.
            double a = i * 3.0 / power * Math.PI * 2;
            level.addParticle(dust, pos.getX() + 0.5 + Math.cos(a) * 1.5, pos.getY() + 1.0, pos.getZ() + 0.5 + Math.sin(a) * 1.5, Math.cos(a) * 0.1, 0.3, Math.sin(a) * 0.1);
        }
    }
}
