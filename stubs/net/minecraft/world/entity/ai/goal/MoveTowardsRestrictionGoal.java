// Stand-in for the host's net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;

    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean canUse() { return !mob.isWithinRestriction(); }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    /**
     * Targets the center itself; the real goal picks a random position toward it.
     */
    @Override public void start() { mob.getNavigation().moveTo(mob.restrictCenter.getX() + 0.5, mob.restrictCenter.getY(), mob.restrictCenter.getZ() + 0.5, speedModifier); }
}
