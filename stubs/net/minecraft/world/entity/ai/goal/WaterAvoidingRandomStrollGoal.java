// Stand-in for the host's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.util.RandomSource;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public final PathfinderMob mob;
    public final double speedModifier;
    public final float probability;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.probability = probability;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override public boolean canUse() { return mob.getRandom().nextInt(120) == 0; }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
    @Override public void stop() { mob.getNavigation().stop(); }

    @Override
    public void start() {
        RandomSource r = mob.getRandom();
        // Takes a raw random offset without the real goal's water avoidance or land-position
        // search; probability goes unused.
        mob.getNavigation().moveTo(mob.getX() + r.nextInt(21) - 10, mob.getY() + r.nextInt(15) - 7, mob.getZ() + r.nextInt(21) - 10, speedModifier);
    }
}
