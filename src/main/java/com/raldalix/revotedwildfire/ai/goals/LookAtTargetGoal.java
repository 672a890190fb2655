package com.raldalix.revotedwildfire.ai.goals;

import com.raldalix.revotedwildfire.util.MiscUtils;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Keeps the mob's look control on its target for as long as the target stays valid.
 */
public class LookAtTargetGoal extends Goal {
    public Mob mob;

    public LookAtTargetGoal(Mob mob) {
        this.setFlags(EnumSet.of(Flag.LOOK));
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return MiscUtils.isEntityValid(mob.getTarget());
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        if (MiscUtils.isEntityValid(mob.getTarget())) mob.getLookControl().setLookAt(mob.getTarget());
    }
}
