package com.raldalix.revotedwildfire.blocks.blockentities;

import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.raldalix.revotedwildfire.init.MobEffectInit;
import com.raldalix.revotedwildfire.init.ParticleTypeInit;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.init.TagInit;
import com.raldalix.revotedwildfire.util.MiscUtils;
import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;

/**
 * The lava counterpart of a conduit. Its frame is the outer ring of the 5x5 square in each of the
 * three axis planes through it, 42 positions in all.
 */
public class CrucibleBlockEntity extends BlockEntity {
    public int tickCount;
    public float activeRotation;
    public boolean isActive;
    public List<BlockPos> effectBlocks = Lists.newArrayList();

    public CrucibleBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.CRUCIBLE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, CrucibleBlockEntity object) {
        object.tickCount++;
        if (object.tickCount % 40 == 0) {
            boolean active = updateShape(level, pos, object.effectBlocks);
            // Sounds, effects and attacks are the server's; the client keeps only the state.
            if (!level.isClientSide) {
                if (active != object.isActive) {
                    level.playSound(null, pos, (active ? SoundEventInit.CRUCIBLE_ACTIVATE : SoundEventInit.CRUCIBLE_DEACTIVATE).get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                }
                if (active) {
                    // The long ambient sound starts every other beat, the short one fills the beats between.
                    level.playSound(null, pos, (object.tickCount % 80 == 0 ? SoundEventInit.CRUCIBLE_AMBIENT : SoundEventInit.CRUCIBLE_AMBIENT_SHORT).get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                    applyEffects(level, pos, object.effectBlocks);
                    if (object.effectBlocks.size() >= 42) attackNearestMonster(level, pos);
                }
            }
            object.isActive = active;
        }

        if (level.isClientSide && object.isActive) {
            object.activeRotation++;
            animationTick(level, pos, object.effectBlocks);
        }
    }

    /**
     * Refills frameBlocks with the frame positions that hold #activates_crucible blocks. Active
     * means at least 16 of them, with lava in all 26 blocks around the crucible.
     */
    public static boolean updateShape(Level level, BlockPos pos, List<BlockPos> frameBlocks) {
        frameBlocks.clear();
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                for (int k = -1; k <= 1; k++) {
                    if ((i != 0 || j != 0 || k != 0) && level.getFluidState(pos.offset(i, j, k)).getFluidType() != NeoForgeMod.LAVA_TYPE.value()) return false;
                }
            }
        }
        for (int i = -2; i <= 2; i++) {
            for (int j = -2; j <= 2; j++) {
                for (int k = -2; k <= 2; k++) {
                    // One offset 0 picks the plane, another at 2 puts the position on its outer ring.
                    boolean onRing = (i == 0 && (Math.abs(j) == 2 || Math.abs(k) == 2)) || (j == 0 && (Math.abs(i) == 2 || Math.abs(k) == 2)) || (k == 0 && (Math.abs(i) == 2 || Math.abs(j) == 2));
                    if (onRing && level.getBlockState(pos.offset(i, j, k)).is(TagInit.Blocks.ACTIVATES_CRUCIBLE)) frameBlocks.add(pos.offset(i, j, k));
                }
            }
        }
        return frameBlocks.size() >= 16;
    }

    public static void applyEffects(Level level, BlockPos pos, List<BlockPos> frameBlocks) {
        // Every 7 frame blocks add 16 blocks of range: 32 with 16 blocks, 96 with a full frame.
        int range = frameBlocks.size() / 7 * 16;
        Vec3 centre = Vec3.atCenterOf(pos);
        for (Player player : level.getEntitiesOfClass(Player.class, new AABB(pos).inflate(range))) {
            if (player.distanceToSqr(centre) <= range * range) player.addEffect(new MobEffectInstance(MobEffectInit.CRUCIBLE_POWER, 260, 0, true, true));
        }
    }

    public static void attackNearestMonster(Level level, BlockPos pos) {
        Vec3 centre = Vec3.atCenterOf(pos);
        level.getEntitiesOfClass(Monster.class, new AABB(pos).inflate(8.0), monster -> MiscUtils.isEntityValid(monster) && monster.distanceToSqr(centre) <= 64.0)
                .stream().min(Comparator.comparingDouble(monster -> monster.distanceToSqr(centre))).ifPresent(monster -> {
                    monster.hurt(level.damageSources().magic(), 4.0f);
                    level.playSound(null, monster.blockPosition(), SoundEventInit.CRUCIBLE_ATTACK.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                });
    }

    public static void animationTick(Level level, BlockPos pos, List<BlockPos> frameBlocks) {
        RandomSource random = level.getRandom();
        Vec3 centre = Vec3.atCenterOf(pos);
        for (BlockPos framePos : frameBlocks) {
            if (random.nextInt(50) == 0) {
                // The particle starts at the centre plus its velocity and flies to the centre, so
                // the velocity is the frame block's offset, jittered by up to half a block.
                level.addParticle(ParticleTypeInit.CRUCIBLE.get(), centre.x, centre.y, centre.z, framePos.getX() - pos.getX() + random.nextFloat() - 0.5, framePos.getY() - pos.getY() + random.nextFloat() - 0.5, framePos.getZ() - pos.getZ() + random.nextFloat() - 0.5);
            }
        }
    }

    /**
     * The renderer's turn in radians, between the last tick and the next.
     */
    public float getActiveRotation(float partialTick) {
        return (this.activeRotation + partialTick) * -0.0375f;
    }
}
