package com.raldalix.revotedwildfire.ai.goals;

import com.raldalix.revotedwildfire.util.MiscUtils;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks the mob toward its target until the target is within distance blocks. Lost targets, and
 * unseen ones unless followingTargetEvenIfNotSeen, end the approach.
 */
public class ApproachTargetGoal extends Goal {
    public Mob mob;
    public int distance;
    public double speedModifier;
    public boolean followingTargetEvenIfNotSeen;
    public int repathDelay;

    public ApproachTargetGoal(Mob mob, int distance, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.setFlags(EnumSet.of(Flag.MOVE));
        this.mob = mob;
        this.distance = distance;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        return MiscUtils.isEntityValid(target) && mob.distanceToSqr(target) > distance * distance && (followingTargetEvenIfNotSeen || mob.hasLineOfSight(target));
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
        repathDelay = 10;
    }

    @Override
    public void tick() {
        // The path is recomputed every 10 ticks, so a moving target is followed.
        if (--repathDelay <= 0 && MiscUtils.isEntityValid(mob.getTarget())) {
            mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
            repathDelay = 10;
        }
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}
