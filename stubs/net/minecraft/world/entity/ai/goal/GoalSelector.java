// Stand-in for the host's net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() {
        @Override public boolean canUse() { return false; }
    });
    public final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    public final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    /**
     * Lacks the real selector's disabled flags, so a running goal stops only when canContinueToUse
     * fails or a higher-priority goal takes one of its flags.
     */
    public void tick() {
        for (WrappedGoal wrapped : availableGoals)
            if (wrapped.isRunning() && !wrapped.goal.canContinueToUse()) wrapped.stop();
        lockedFlags.values().removeIf(wrapped -> !wrapped.isRunning());
        availableGoals.stream().sorted((a, b) -> Integer.compare(a.priority, b.priority)).forEach(wrapped -> {
            if (wrapped.isRunning()) return;
            for (Goal.Flag flag : wrapped.goal.getFlags())
                if (!lockedFlags.getOrDefault(flag, NO_GOAL).canBeReplacedBy(wrapped)) return;
            if (!wrapped.goal.canUse()) return;
            for (Goal.Flag flag : wrapped.goal.getFlags()) {
                lockedFlags.getOrDefault(flag, NO_GOAL).stop();
                lockedFlags.put(flag, wrapped);
            }
            wrapped.start();
        });
        for (WrappedGoal wrapped : availableGoals) if (wrapped.isRunning()) wrapped.goal.tick();
    }
}
