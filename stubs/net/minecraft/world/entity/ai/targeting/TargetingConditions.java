// Stand-in for the host's net.minecraft.world.entity.ai.targeting.TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike the game's TargetingConditions, this stub never checks whether the attacker can attack or
 * is allied to the target, and never scales the range by the target's visibility.
 */
public class TargetingConditions {
    public final boolean isCombat;
    public double range = -1.0;
    public boolean checkLineOfSight = true;
    @Nullable public Predicate<LivingEntity> selector;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions forCombat() { return new TargetingConditions(true); }
    public TargetingConditions range(double range) { this.range = range; return this; }
    public TargetingConditions ignoreLineOfSight() { this.checkLineOfSight = false; return this; }
    public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) { this.selector = selector; return this; }

    public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.isAlive() || target.isSpectator()) return false;
        if (isCombat && !target.canBeSeenAsEnemy()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (attacker == null) return true;
        if (range > 0.0 && attacker.distanceToSqr(target) > range * range) return false;
        return !checkLineOfSight || attacker.hasLineOfSight(target);
    }
}
