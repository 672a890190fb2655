/*
 * Nearest-target goal that adds a custom filter and an optional line-of-sight bypass to the
 * inherited target conditions. It can also widen the search box vertically.
 */
package com.raldalix.revotedwildfire.ai.goals;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class AdvancedNearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    public final boolean allDirections;

    public AdvancedNearestAttackableTargetGoal(Mob pMob, Class<T> pTargetType, boolean pMustSee, boolean pMustReach, boolean allDirections, boolean targetsWithoutLineOfSight, @Nullable Predicate<LivingEntity> pTargetPredicate) {
        super(pMob, pTargetType, pMustSee, pMustReach);
        this.targetConditions.selector(pTargetPredicate);
        if(targetsWithoutLineOfSight){
            this.targetConditions.ignoreLineOfSight();
        }
        this.allDirections = allDirections;
    }

    @Override
    protected AABB getTargetSearchArea(double pTargetDistance) {
        // When allDirections is set, the box reaches the full target distance up and down as well
        // as sideways, instead of using the parent's box. With a distance of 16, the box extends
        // 16 blocks past the mob's bounding box on every axis.
        return this.allDirections ? this.mob.getBoundingBox().inflate(pTargetDistance, pTargetDistance, pTargetDistance) : super.getTargetSearchArea(pTargetDistance);
    }
}
