/*
 * Close-range ground slam for the wildfire. It starts when the cooldown has ended and the target
 * passes the attackable check at range 4. The mob then stands still for 40 ticks, and halfway
 * through it hurts and ignites its target and pushes every nearby living entity outward. It cannot
 * be interrupted, and stop sets a 60-tick cooldown.
 */
package com.raldalix.revotedwildfire.ai.goals.wildfire;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.util.MiscUtils;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class WildfireShockwaveAttackGoal extends Goal {
    public Wildfire mob;
    @Nullable
    public LivingEntity target;
    public int nextUseTime;
    public int useTicks;

    public WildfireShockwaveAttackGoal(Wildfire mob) {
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
        return mob.tickCount >= nextUseTime && MiscUtils.isEntityValid(target) && MiscUtils.isEntityAttackable(mob, target, 4.0D);
    }

    @Override
    public boolean canContinueToUse() {
        return useTicks > 0;
    }

    @Override
    public void start() {
        this.useTicks = 40;
        mob.setPose(Pose.DIGGING);
        mob.playSound(SoundEventInit.WILDFIRE_CHARGE.get(), mob.getSoundVolume(), 1.0f);
    }

    @Override
    public void tick() {
        target = mob.getTarget();
        mob.getNavigation().stop();

        if (MiscUtils.isEntityValid(target)) {
            mob.getLookControl().setLookAt(target);
        }
        // useTicks starts at 40 and is decremented after this check, so the slam lands on the 21st
        // tick of the goal.
        if (useTicks == 20) {
            mob.level().broadcastEntityEvent(mob, (byte) 4);
            mob.playSound(SoundEventInit.WILDFIRE_SLAM.get(), mob.getSoundVolume(), 1.0f);
            // The box grows 5 blocks horizontally but not vertically, so only entities that
            // overlap the mob's own height band are hit.
            for (LivingEntity livingEntity : mob.level().getEntitiesOfClass(LivingEntity.class, this.mob.getBoundingBox().inflate(5.0f, 0.0D, 5.0f))) {
                if (livingEntity != mob && MiscUtils.isEntityValid(livingEntity)) {
                    // Only the current target takes the 8 damage, and it is set on fire for 5
                    // seconds only if the hit is accepted. Every other entity is only pushed.
                    if (MiscUtils.isEntityValid(target) && livingEntity == target) {
                        boolean hurt = livingEntity.hurt(mob.damageSources().mobAttack(mob), 8.0f);
                        if (hurt) {
                            livingEntity.igniteForSeconds(5.0f);
                        }
                    }
                    // Marks the entity so that its changed velocity is sent to clients.
                    livingEntity.hurtMarked = true;
                    double dx = livingEntity.getX() - mob.getX();
                    double dz = livingEntity.getZ() - mob.getZ();
                    // distanceSqr is the squared horizontal distance. The 0.001 floor prevents
                    // division by zero for an entity straight above or below.
                    double distanceSqr = Math.max(dx * dx + dz * dz, 0.001D);
                    // The push on each axis is the offset divided by the squared distance, times
                    // 10, capped at 3 and reduced by knockback resistance. An entity 2 blocks east
                    // gets 2/4*10 = 5, capped to 3, while one 5 blocks east gets 5/25*10 = 2. With
                    // full resistance, only the 0.4 upward push remains.
                    livingEntity.push(Mth.clamp(dx / distanceSqr * 10.0D, -3.0D, 3.0D) * (1.0D - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)), 0.4D, Mth.clamp(dz / distanceSqr * 10.0D, -3.0D, 3.0D) * (1.0D - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE)));
                }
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
        nextUseTime = mob.tickCount + 60;
    }
}
