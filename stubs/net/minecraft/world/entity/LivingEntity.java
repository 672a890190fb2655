// Stand-in for the host's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.extensions.ILivingEntityExtension;

public abstract class LivingEntity extends Entity implements ILivingEntityExtension {
    public final AttributeMap attributes;
    public final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    public float health, lastHurt, yHeadRot;
    public int hurtTime, hurtDuration = 10, deathTime, invulnerableTime;
    public boolean dead, swinging;
    public InteractionHand swingingArm;
    @Nullable public LivingEntity lastHurtByMob;
    public int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }
    public boolean canBeSeenAsEnemy() { return !isSpectator(); }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = activeEffects.get(instance.getEffect().value());
        if (old != null) return old.update(instance);
        activeEffects.put(instance.getEffect().value(), instance);
        instance.getEffect().value().onEffectAdded(this, instance.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect.value()) != null; }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            // A visible effect adds a particle on every client tick here; Minecraft spawns them
            // only on random ticks.
            if (!instance.tick()) activeEffects.remove(instance.getEffect().value());
            else if (level.isClientSide && instance.isVisible())
                level.addParticle(instance.getEffect().value().createParticleOptions(instance), getRandomX(0.5), getRandomY(), getRandomZ(0.5), 1.0, 1.0, 1.0);
        }
    }

    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || (fireImmune() && source.isFire()); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level.isClientSide || isInvulnerableTo(source) || isDeadOrDying()) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
        } else {
            actuallyHurt(source, amount);
            invulnerableTime = 20;
            hurtTime = hurtDuration;
        }
        lastHurt = amount;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        if (isDeadOrDying()) {
            playSound(getDeathSound(), getSoundVolume(), getVoicePitch());
            die(source);
        } else {
            playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
        }
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        // Raw damage only; Minecraft first reduces it by armour, enchantments and absorption.
        if (!isInvulnerableTo(source)) setHealth(getHealth() - amount);
    }

    public void die(DamageSource source) {
        // Only sets the pose and sends event 3; Minecraft also drops loot and experience and
        // credits the killer.
        if (dead) return;
        dead = true;
        setPose(Pose.DYING);
        level.broadcastEntityEvent(this, (byte) 3);
    }

    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = tickCount; }

    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    public boolean isSensitiveToWater() { return false; }
    protected boolean isAffectedByFluids() { return true; }
    public boolean canStandOnFluid(FluidState fluid) { return false; }
    public void swing(InteractionHand hand) { swinging = true; swingingArm = hand; }

    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level || distanceToSqr(other) > 128.0 * 128.0) return false;
        return level.clip(new ClipContext(getEyePosition(), other.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        // Only standing water counts here; Minecraft also counts rain and bubble columns.
        if (!level.isClientSide && isSensitiveToWater() && isInWater()) hurt(damageSources().drown(), 1.0F);
        tickEffects();
        if (isDeadOrDying() && ++deathTime >= 20 && !level.isClientSide) {
            level.broadcastEntityEvent(this, (byte) 60);
            discard();
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) aiStep();
    }

    public void aiStep() {
        if (!level.isClientSide && !isDeadOrDying()) serverAiStep();
        travel(Vec3.ZERO);
    }

    protected void serverAiStep() {}

    public void travel(Vec3 travelVector) {
        move();
        // No gravity and fixed drag here, unlike Minecraft, which applies gravity and block
        // friction.
        setDeltaMovement(isInLava() ? getDeltaMovement().scale(0.5) : getDeltaMovement().multiply(0.91, 0.98, 0.91));
    }

    @Override public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", getHealth()); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("Health")) setHealth(tag.getFloat("Health")); }
}
