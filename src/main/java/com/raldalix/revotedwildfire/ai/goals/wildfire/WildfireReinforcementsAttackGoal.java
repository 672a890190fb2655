/*
 * Wildfire attack that calls nearby frenzy spawners for help. It runs once the mob's
 * wantsToCallForReinforcements flag is set and the mob knows of at least one spawner. The mob then
 * roars in place for 25 ticks, draws flame trails toward up to five spawners, and finally hands
 * itself to each of them as reinforcementWildfire. start clears the flag, so the goal runs again
 * only after something sets it again and the 200-tick cooldown from stop has passed.
 */
package com.raldalix.revotedwildfire.ai.goals.wildfire;

import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.util.MiscUtils;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class WildfireReinforcementsAttackGoal extends Goal {
    public Wildfire mob;
    @Nullable
    public LivingEntity target;
    public int nextUseTime;
    public int useTicks;
    public float particleProgress;
    public List<Vec3> particleVecs = Lists.newArrayList();
    /**
     * Holds the spawners chosen for the current use. particleVecs is filled to the same length, so
     * index i is valid in both lists.
     */
    public List<FrenzySpawnerBlockEntity> frenzySpawners = Lists.newArrayList();

    public WildfireReinforcementsAttackGoal(Wildfire mob) {
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        this.mob = mob;
        this.target = mob.getTarget();
    }

    @Override
    public boolean isInterruptable() {
        return false;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        return mob.tickCount >= nextUseTime && this.mob.wantsToCallForReinforcements && this.mob.nearbyFrenzySpawners.size() > 0;
    }

    @Override
    public boolean canContinueToUse() {
        return useTicks > 0;
    }

    @Override
    public void start() {
        this.useTicks = 25;
        mob.setPose(Pose.ROARING);
        mob.playSound(SoundEventInit.WILDFIRE_REINFORCEMENTS.get(), mob.getSoundVolume(), 1.0f);
        this.mob.wantsToCallForReinforcements = false;
        particleVecs.clear();
        frenzySpawners.clear();
        particleProgress = 0.0f;
        // Sorting reorders the mob's own list in place, and the first five in the comparator's
        // order are taken.
        mob.nearbyFrenzySpawners.sort(FrenzySpawnerBlockEntity.distanceComparator(this.mob));
        for (int i = 0; i < Math.min(5, mob.nearbyFrenzySpawners.size()); i++) {
            particleVecs.add(Vec3.ZERO);
            frenzySpawners.add(mob.nearbyFrenzySpawners.get(i));
        }
    }

    @Override
    public void tick() {
        target = mob.getTarget();
        mob.getNavigation().stop();

        if (MiscUtils.isEntityValid(target)) {
            mob.getLookControl().setLookAt(target);
        }
        // useTicks counts down from 25 and is decremented after this check, so the trail runs on
        // 11 ticks (20 down to 10). Over those ticks particleProgress climbs from 0 to about 1,
        // moving each burst from the mob's mid-height to the centre of the spawner block.
        if (useTicks >= 10 && useTicks <= 20) {
            // spawning particles
            for (int i = 0; i < frenzySpawners.size(); i++) {
                Vec3 particleVec = particleVecs.get(i);
                FrenzySpawnerBlockEntity spawner = frenzySpawners.get(i);
                Vec3 startPos = mob.position().add(0, mob.getBbHeight() / 2.0f, 0);
                Vec3 endPos = new Vec3(spawner.getBlockPos().getX() + 0.5, spawner.getBlockPos().getY() + 0.5, spawner.getBlockPos().getZ() + 0.5);
                particleVec = new Vec3(
                        Mth.lerp(particleProgress, startPos.x, endPos.x),
                        Mth.lerp(particleProgress, startPos.y, endPos.y),
                        Mth.lerp(particleProgress, startPos.z, endPos.z)
                );
                ((ServerLevel) mob.level()).sendParticles(ParticleTypes.FLAME, particleVec.x, particleVec.y, particleVec.z, 3, 0.25D, 0.25D, 0.25D, 0.0D);
            }
            particleProgress += 0.1f;
        }

        // This runs once, on the tick the trail reaches its end (progress about 1.0).
        if (useTicks == 10) {
            for (FrenzySpawnerBlockEntity spawner : frenzySpawners) {
                spawner.reinforcementWildfire = mob;
            }
        }

        if (useTicks > 0) {
            useTicks--;
        }
    }

    @Override
    public void stop() {
        super.stop();
        mob.setPose(Pose.STANDING);
        // Sets a 200-tick cooldown, which canUse checks against tickCount.
        nextUseTime = mob.tickCount + 200;
    }
}
