/*
 * Ranged fireball volley: after a 30-tick windup, the wildfire fires a small fireball at its
 * target every 6 ticks for the rest of the 66-tick use. That makes six shots in all if the target
 * stays valid. Unlike the slam and reinforcement goals, this one can be interrupted, and stop sets
 * a random cooldown.
 */
package com.raldalix.revotedwildfire.ai.goals.wildfire;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.util.MiscUtils;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;

public class WildfireShootAttackGoal extends Goal {
    public Wildfire mob;
    @Nullable
    public LivingEntity target;
    public int nextUseTime;
    public int useTicks;
    public int shootDelay;
    /**
     * Scales the random spread of each shot; the vertical spread uses half of this value.
     */
    public final float inaccuracy = 1.5f;

    public WildfireShootAttackGoal(Wildfire mob) {
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
        this.mob = mob;
        this.target = mob.getTarget();
    }

    @Override
    public boolean isInterruptable() {
        return true;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        return mob.tickCount >= nextUseTime && MiscUtils.isEntityValid(target) && MiscUtils.isEntityAttackable(mob, target, 30.0D);
    }

    @Override
    public boolean canContinueToUse() {
        return useTicks > 0;
    }

    @Override
    public void start() {
        this.useTicks = 66;
        shootDelay = 0;
        mob.setPose(Pose.SHOOTING);
        mob.playSound(SoundEventInit.WILDFIRE_INHALE.get(), mob.getSoundVolume(), 1.0f);
    }

    @Override
    public void tick() {
        target = mob.getTarget();
        mob.getNavigation().stop();

        if (MiscUtils.isEntityValid(target)) {
            mob.getLookControl().setLookAt(target);
            // Shots fire when useTicks is 36, 30, 24, 18, 12 and 6. shootDelay is set to 6 and
            // decremented in the same tick, so it reaches 0 six ticks later.
            if (useTicks <= 36 && shootDelay <= 0) {
                double distanceSqr = this.mob.distanceToSqr(target);
                double dx = target.getX() - mob.getX();
                double dy = target.getY(0.5D) - mob.getY(0.5D);
                double dz = target.getZ() - mob.getZ();
                // The spread grows with the square root of distance. At 16 blocks it is 2, giving a
                // horizontal spread of ±3 and a vertical spread of ±1.5 around the true offset.
                double spread = Math.sqrt(Math.sqrt(distanceSqr)) * 0.5D;
                // triangle(mean, range) returns a value within mean ± range that clusters at the
                // mean, so each axis is the true offset plus noise. The vector is normalized
                // below, so only its direction matters.
                Vec3 direction = new Vec3(mob.getRandom().triangle(dx, inaccuracy * spread), mob.getRandom().triangle(dy, inaccuracy / 2.0f * spread), mob.getRandom().triangle(dz, inaccuracy * spread));
                SmallFireball smallfireball = new SmallFireball(this.mob.level(), mob, direction.normalize());
                // Keeps the fireball's horizontal spawn position but lifts it to half a block
                // above the mob's mid-height.
                smallfireball.setPos(smallfireball.getX(), mob.getY(0.5) + 0.5D, smallfireball.getZ());
                this.mob.level().addFreshEntity(smallfireball);
                mob.playSound(SoundEventInit.WILDFIRE_SHOOT.get(), mob.getSoundVolume(), mob.getVoicePitch());
                mob.level().broadcastEntityEvent(mob, (byte) 5);
                shootDelay = 6;
            }
        }

        if(shootDelay > 0){
            shootDelay--;
        }
        if (useTicks > 0) {
            useTicks--;
        }
    }

    @Override
    public void stop() {
        super.stop();
        mob.setPose(Pose.STANDING);
        // Sets a cooldown of between 60 and 199 ticks.
        nextUseTime = mob.tickCount + 60 + mob.getRandom().nextInt(140);
    }
}
