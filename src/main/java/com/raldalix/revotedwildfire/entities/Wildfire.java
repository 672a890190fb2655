/*
 * A shielded fire monster whose incoming damage first drains a synced shield pool split into four
 * equal layers, then its health. actuallyHurt updates the shield and the short-lived flags
 * justBrokeShield, tookBypassingDamage and wantsToCallForReinforcements, and mirrors them to
 * clients through entity events; baseTick later clears them. The server switches the pose between
 * STANDING and SLIDING from navigation state. Clients react to pose syncs by restarting animation
 * states, and emit smoke and ground particles every tick. A custom navigation limits paths inside
 * fortresses to blocks in the walkable tag.
 */
package com.raldalix.revotedwildfire.entities;

import com.raldalix.revotedwildfire.ai.goals.AdvancedNearestAttackableTargetGoal;
import com.raldalix.revotedwildfire.ai.goals.ApproachTargetGoal;
import com.raldalix.revotedwildfire.ai.goals.LookAtTargetGoal;
import com.raldalix.revotedwildfire.ai.goals.wildfire.WildfireReinforcementsAttackGoal;
import com.raldalix.revotedwildfire.ai.goals.wildfire.WildfireShockwaveAttackGoal;
import com.raldalix.revotedwildfire.ai.goals.wildfire.WildfireShootAttackGoal;
import com.raldalix.revotedwildfire.blocks.blockentities.FrenzySpawnerBlockEntity;
import com.raldalix.revotedwildfire.enums.RWMobSpawnTypes;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.init.TagInit;
import com.raldalix.revotedwildfire.util.FrenzyUtils;
import com.raldalix.revotedwildfire.util.LoopingSoundUtils;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Crackiness;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class Wildfire extends Monster {
    /**
     * Shield values live in synced entity data so clients can read them for the remaining-shield
     * particles and crackiness; both default to 100 in defineSynchedData.
     */
    private static final EntityDataAccessor<Float> SHIELD_MAX_HEALTH = SynchedEntityData.defineId(Wildfire.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> SHIELD_HEALTH = SynchedEntityData.defineId(Wildfire.class, EntityDataSerializers.FLOAT);
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState slideAnimationState = new AnimationState();
    public AnimationState slideBackAnimationState = new AnimationState();
	public AnimationState shockwaveAnimationState = new AnimationState();
	public AnimationState reinforcementsAnimationState = new AnimationState();
	public AnimationState shootAnimationState = new AnimationState();
	public AnimationState preShootAnimationState = new AnimationState();
	/**
	 * Set when a shield breaks, with a 100-tick expiry; baseTick counts the timer down and clears
	 * the flag once it reaches zero.
	 */
	public boolean wantsToCallForReinforcements = false;
	public int wantsToCallForReinforcementsExpireTimer = 0;
	/**
	 * Both flags last one hurt cycle. They are set in actuallyHurt on the server and through
	 * entity events 11 and 6 on clients, and cleared in baseTick once hurtTime is back to zero.
	 */
	public boolean justBrokeShield = false;
	public boolean tookBypassingDamage = false;
	public int reinforcementsSummoned = 0;
	public List<FrenzySpawnerBlockEntity> nearbyFrenzySpawners = Lists.newArrayList();

    public Wildfire(EntityType<? extends Wildfire> entityType, Level level) {
        super(entityType, level);
        // A negative malus marks water as impassable, lava is heavily penalised, and fire cells
        // cost nothing extra.
        this.setPathfindingMalus(PathType.WATER, -1.0F);
        this.setPathfindingMalus(PathType.LAVA, 8.0F);
        this.setPathfindingMalus(PathType.DANGER_FIRE, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGE_FIRE, 0.0F);
        this.xpReward = 30;
    }

    @Override
    protected void registerGoals() {
        // Lower numbers have priority, so the reinforcements, shockwave and shooting goals rank
        // ahead of looking at and approaching the target.
        this.goalSelector.addGoal(0, new WildfireReinforcementsAttackGoal(this));
        this.goalSelector.addGoal(1, new WildfireShockwaveAttackGoal(this));
        this.goalSelector.addGoal(2, new WildfireShootAttackGoal(this));
        this.goalSelector.addGoal(3, new LookAtTargetGoal(this));
        this.goalSelector.addGoal(4, new ApproachTargetGoal(this, 15, 1.5, true));
        this.goalSelector.addGoal(5, new MoveTowardsRestrictionGoal(this, 1.0));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        this.targetSelector.addGoal(2, new AdvancedNearestAttackableTargetGoal<>(this, Player.class, false, false, true, true, null));
    }

	public static boolean checkWildfireSpawnRules(EntityType<? extends Monster> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		// Light level is ignored. Spawns of the frenzy spawner type also need the block below to
		// be in the fortress walkable tag; other spawn types skip that check.
		return checkAnyLightMonsterSpawnRules(entityType, level, spawnType, pos, random) && (spawnType != RWMobSpawnTypes.FRENZY_SPAWNER.get() || level.getBlockState(pos.below()).is(TagInit.Blocks.WILDFIRE_FORTRESS_WALKABLE));
	}

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new Wildfire.WildfireNavigation(this, level);
    }

    public static class WildfireNavigation extends GroundPathNavigation {
        public WildfireNavigation(Mob mob, Level level) {
            super(mob, level);
        }

        @Override
        protected PathFinder createPathFinder(int maxVisitedNodes) {
            // Installs the fortress-aware evaluator, with doors passable, before the path finder
            // is built around it.
            this.nodeEvaluator = new Wildfire.WildfireNodeEvaluator();
            this.nodeEvaluator.setCanPassDoors(true);
            return new PathFinder(this.nodeEvaluator, maxVisitedNodes);
        }
    }

    /**
     * Keeps every neighbour and diagonal check of the walk evaluator and further gates it with
     * isNodeWalkableInAFortress, so any rejected node drops out of paths.
     */
    public static class WildfireNodeEvaluator extends WalkNodeEvaluator {
        @Override
        protected boolean isNeighborValid(@Nullable Node neighbor, Node node) {
            return super.isNeighborValid(neighbor, node) && this.isNodeWalkableInAFortress(neighbor);
        }

        @Override
        protected boolean isDiagonalValid(Node root, @Nullable Node xNode, @Nullable Node zNode) {
            // A diagonal step also needs both side nodes to be walkable, so paths cannot cut
            // corners past untagged blocks.
            return super.isDiagonalValid(root, xNode, zNode) && this.isNodeWalkableInAFortress(xNode) && this.isNodeWalkableInAFortress(zNode);
        }

        @Override
        protected boolean isDiagonalValid(@Nullable Node node) {
            return super.isDiagonalValid(node) && this.isNodeWalkableInAFortress(node);
        }

	    /**
	     * Outside every fortress any node passes. Inside one, both the block under the mob and the
	     * block under the candidate node must be in the walkable tag, so a mob standing on an
	     * untagged block gets no valid nodes.
	     */
	    public boolean isNodeWalkableInAFortress(Node node) {
			return !FrenzyUtils.isEntityInAnyFortress(mob) || (FrenzyUtils.isEntityInAnyFortress(mob) && mob.level().getBlockState(mob.getOnPos()).is(TagInit.Blocks.WILDFIRE_FORTRESS_WALKABLE) && mob.level().getBlockState(node.asBlockPos().below()).is(TagInit.Blocks.WILDFIRE_FORTRESS_WALKABLE));
	    }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.75)
                .add(Attributes.MOVEMENT_SPEED, 0.17F)
                .add(Attributes.FOLLOW_RANGE, 128.0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("ShieldMaxHealth", this.getShieldMaxHealth());
        compound.putFloat("ShieldHealth", this.getShieldHealth());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // An absent key reads as 0, so loading data without these keys replaces the synced
        // defaults with zero.
        this.setShieldMaxHealth(compound.getFloat("ShieldMaxHealth"));
        this.setShieldHealth(compound.getFloat("ShieldHealth"));
    }

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		float shieldMaxHealth = 100.0F;
		builder.define(SHIELD_MAX_HEALTH, shieldMaxHealth);
		builder.define(SHIELD_HEALTH, shieldMaxHealth);
	}

    public float getShieldMaxHealth() {
        return this.entityData.get(SHIELD_MAX_HEALTH);
    }

    public void setShieldMaxHealth(float value) {
        this.entityData.set(SHIELD_MAX_HEALTH, value);
    }

    public float getShieldHealth() {
        return this.entityData.get(SHIELD_HEALTH);
    }

    public void setShieldHealth(float value) {
        this.entityData.set(SHIELD_HEALTH, value);
    }

	/**
	 * Armor-bypassing damage sets the flag, tells clients through event 6, and always goes to
	 * health, even with shields up. Other damage while any shield remains only lowers shield
	 * health. When that crosses a layer boundary, shield health snaps to the boundary just reached
	 * and the surplus is lost. With max 100 and shield 80, a 10 hit leaves 70: ceil(2.8)=3 layers
	 * against 4 before, so shield health is set to 25*3=75. A 100 hit gives ceil(-0.8)=0 and sets
	 * it to 0.
	 */
	@Override
	protected void actuallyHurt(DamageSource damageSource, float damageAmount) {
		if (damageSource.is(DamageTypeTags.BYPASSES_ARMOR)) {
			this.tookBypassingDamage = true;
			this.level().broadcastEntityEvent(this, (byte)6);
		}
		if (this.getShieldHealth() > 0.0F && !damageSource.is(DamageTypeTags.BYPASSES_ARMOR)) {
			float previousHealth = this.getShieldHealth();
			this.setShieldHealth(this.getShieldHealth() - damageAmount);
			if (this.getRemainingShields(previousHealth) > this.getRemainingShields()) {
				this.setShieldHealth(this.individualShieldHealth() * this.getRemainingShields());
				playSound(SoundEventInit.WILDFIRE_SHIELD_BREAK.get(), this.getSoundVolume(), this.getVoicePitch());
				// A break opens a reinforcements window and sends event 11 so clients play the
				// break particles.
				this.wantsToCallForReinforcements = true;
				this.wantsToCallForReinforcementsExpireTimer = 100;
				this.justBrokeShield = true;
				this.level().broadcastEntityEvent(this, (byte)11);
			}
		} else {
			super.actuallyHurt(damageSource, damageAmount);
		}
	}

    public Crackiness.Level getCrackiness() {
        // Passes the fraction of the current layer still left. With max 100 and shield 60, three
        // layers remain and (60 - 2*25)/25 = 0.4 goes to the wolf-armor crack levels.
        return Crackiness.WOLF_ARMOR.byFraction((this.getShieldHealth() - (getRemainingShields() - 1) * this.individualShieldHealth()) / (this.getShieldMaxHealth() / 4));
    }

    public int getRemainingShields() {
        // Rounds up, so any partial layer counts: shield 51 of 100 gives ceil(2.04)=3, and 0 gives
        // 0.
        return Mth.ceil((this.getShieldHealth() / this.getShieldMaxHealth()) * 4.0F);
    }

	public int getRemainingShields(float shieldHealth) {
		return Mth.ceil((shieldHealth / this.getShieldMaxHealth()) * 4.0F);
	}

	public float individualShieldHealth() {
		return this.getShieldMaxHealth() / 4.0F;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEventInit.WILDFIRE_AMBIENT.get();
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		// The shield hurt sound plays while shield remains, and also on the hit that just emptied
		// it, when shield health is already 0. Bypassing damage always uses the normal hurt sound.
		return (this.getShieldHealth() > 0.0F || this.justBrokeShield) && !this.tookBypassingDamage ? SoundEventInit.WILDFIRE_SHIELD_HURT.get() : SoundEventInit.WILDFIRE_HURT.get();
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SoundEventInit.WILDFIRE_DEATH.get();
	}

	@Override
	protected void playStepSound(BlockPos blockPos, BlockState blockState) {

	}

	@Override
	public float getSoundVolume() {
		return 4.0F;
	}

	@Override
	public float getLightLevelDependentMagicValue() {
		// A constant full value, independent of the light at the entity's position.
		return 1.0F;
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		// On clients, each pose sync first stops all six attack and slide animations, then starts
		// the one for the new pose. STANDING plays the slide-back clip, and other poses leave
		// everything stopped.
		if (this.level().isClientSide && DATA_POSE.equals(key)) {
			this.resetAnimations();
			Pose pose = this.getPose();
			if (pose == Pose.DIGGING) {
				this.shockwaveAnimationState.start(this.tickCount);
			} else if (pose == Pose.ROARING) {
				this.reinforcementsAnimationState.start(this.tickCount);
			} else if (pose == Pose.SHOOTING) {
				this.preShootAnimationState.start(this.tickCount);
			} else if (pose == Pose.SLIDING) {
				this.slideAnimationState.startIfStopped(this.tickCount);
			} else if (pose == Pose.STANDING) {
				this.slideBackAnimationState.start(this.tickCount);
				this.slideAnimationState.stop();
			}
		}
		super.onSyncedDataUpdated(key);
	}

	private void resetAnimations() {
		this.slideAnimationState.stop();
		this.slideBackAnimationState.stop();
		this.shockwaveAnimationState.stop();
		this.reinforcementsAnimationState.stop();
		this.preShootAnimationState.stop();
		this.shootAnimationState.stop();
	}

	@Override
	public void onAddedToLevel() {
		super.onAddedToLevel();
		if (this.level().isClientSide) {
			// Only clients attach the looping sound, when the entity joins the level.
			LoopingSoundUtils.addWildfireLoopingSound(this, this.level());
		}
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (this.level().isClientSide) {
			Pose pose = this.getPose();
			switch (pose) {
				// Sliding kicks up five block particles per tick and standing one; other poses
				// emit none.
				case SLIDING -> this.emitGroundParticles(5);
                case STANDING -> this.emitGroundParticles(1);
            }

			this.idleAnimationState.startIfStopped(this.tickCount);
		} else {
			// Only STANDING and SLIDING are switched here, so poses such as SHOOTING or DIGGING
			// stay in place while navigating.
			if (this.getNavigation().isInProgress() && this.getPose() == Pose.STANDING) {
				this.setPose(Pose.SLIDING);
				this.playSound(SoundEventInit.WILDFIRE_SLIDE.get(), 1.5F, 1.0F);
			} else if (!this.getNavigation().isInProgress() && this.getPose() == Pose.SLIDING) {
				this.setPose(Pose.STANDING);
			}
		}
		if (this.hurtTime <= 0 && this.justBrokeShield && !this.isDeadOrDying()) {
			this.justBrokeShield = false;
		}
		if (this.hurtTime <= 0 && this.tookBypassingDamage && !this.isDeadOrDying()) {
			this.tookBypassingDamage = false;
		}
		// The window lasts about 101 ticks from a break: 100 decrements, then one more tick to
		// clear the flag.
		if (this.wantsToCallForReinforcementsExpireTimer > 0) {
			this.wantsToCallForReinforcementsExpireTimer--;
		} else if (this.wantsToCallForReinforcementsExpireTimer <= 0 && this.wantsToCallForReinforcements){
			this.wantsToCallForReinforcements = false;
		}
	}

	@Override
	public void handleEntityEvent(byte id) {
		// Client-side handlers: 4 spawns smash particles, 5 starts the shoot clip, and 6 and 11
		// mirror the server flags set in actuallyHurt. Event 11 also puffs ten poof particles
		// around the body; other ids go to the superclass.
		if (id == 4) {
			ParticleUtils.spawnSmashAttackParticles(this.level(), this.getOnPos(), 300);
		} else if (id == 5) {
			this.shootAnimationState.start(this.tickCount);
		} else if (id == 6) {
			this.tookBypassingDamage = true;
		} else if (id == 11) {
			this.justBrokeShield = true;
			for (int i = 0; i < 10; i++) {
				double xSpeed = this.random.nextGaussian() * 0.02D;
				double ySpeed = this.random.nextGaussian() * 0.02D;
				double zSpeed = this.random.nextGaussian() * 0.02D;
				this.level().addParticle(ParticleTypes.POOF, this.getRandomX(2.0D), this.getRandomY(), this.getRandomZ(2.0D), xSpeed, ySpeed, zSpeed);
			}
		} else {
			super.handleEntityEvent(id);
		}
	}

	public void emitGroundParticles(int count) {
		if (!this.isPassenger()) {
			Vec3 center = this.getBoundingBox().getCenter();
			Vec3 bottomCenter = new Vec3(center.x, this.position().y, center.z);
			// Uses the block the entity stands inside unless it is air, otherwise the block
			// beneath. Blocks with an invisible render shape, air among them, produce no
			// particles.
			BlockState blockState = this.getInBlockState().isAir() ? this.getBlockStateOn() : this.getInBlockState();
			if (blockState.getRenderShape() != RenderShape.INVISIBLE) {
				for (int i = 0; i < count; ++i) {
					// Particles are scattered around the bottom center with a Gaussian offset
					// scaled by half the bounding-box width.
					this.level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, blockState), bottomCenter.x + this.random.nextGaussian() * this.getBbWidth() / 2.0D, bottomCenter.y, bottomCenter.z + this.random.nextGaussian() * this.getBbWidth() / 2.0D, 0.0D, 0.0D, 0.0D);

				}
			}
		}
	}

	@Override
	public void aiStep() {
		// Downward speed is scaled by 0.8 on every tick off the ground, which slows the fall.
		if (!this.onGround() && this.getDeltaMovement().y < 0.0) {
			this.setDeltaMovement(this.getDeltaMovement().multiply(1.0, 0.8, 1.0));
		}
		if (this.level().isClientSide) {
			// Spawns one more smoke particle than there are layers left, spread wider per layer.
			// Four layers give five particles at spread factor 1.5, and none left gives one at
			// 0.5.
			for (int i = 0; i < this.getRemainingShields() + 1; i++) {
				this.level().addParticle(ParticleTypes.LARGE_SMOKE, this.getRandomX(0.5 + this.getRemainingShields() * 0.25), this.getRandomY(), this.getRandomZ(0.5 + this.getRemainingShields() * 0.25), 0.0, 0.0, 0.0);
			}
		}
        super.aiStep();
    }

	@Override
	public boolean isSensitiveToWater() {
		return true;
	}

	public boolean isOnFire() {
		// Burning is reported only in the SHOOTING and DIGGING poses, whatever the fire timer
		// holds.
		return this.hasPose(Pose.SHOOTING) || this.hasPose(Pose.DIGGING);
	}
}
