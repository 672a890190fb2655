/*
 * Block whose only added behaviour is client-side animation: each animation tick it emits three
 * smoke particles at random points inside its cell.
 */
package com.raldalix.revotedwildfire.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CagedFireBlock extends Block {
    public CagedFireBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void animateTick(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        super.animateTick(pState, pLevel, pPos, pRandom);
        double offset = 0.4;

        for (int i = 0; i < 3; ++i) {
            // The offset cancels out, so x and z fall uniformly across the block's cell. y is a
            // random fraction clamped to 0.2..0.6, so a roll of 0.9 puts the smoke 0.6 above the
            // block's base.
            double x = pPos.getX() + offset + (pRandom.nextDouble() - offset);
            double y = offset + (pRandom.nextDouble() - offset);
            double z = pPos.getZ() + offset + (pRandom.nextDouble() - offset);
            pLevel.addParticle(ParticleTypes.SMOKE, x, pPos.getY() + Mth.clamp(y, 0.2, 1 - offset), z, 0, 0, 0);
        }
    }
}
