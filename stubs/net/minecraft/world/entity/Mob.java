// Stand-in for the host's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector targetSelector = new GoalSelector();
    public final Map<PathType, Float> pathfindingMalus = new EnumMap<>(PathType.class);
    public LookControl lookControl;
    public PathNavigation navigation;
    @Nullable public LivingEntity target;
    @Nullable public MobSpawnType spawnType;
    public int xpReward, ambientSoundTime, noActionTime;
    public boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.navigation = createNavigation(level);
        if (!level.isClientSide) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {}
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
    public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, type.getMalus()); }
    @Nullable public final MobSpawnType getSpawnType() { return spawnType; }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data) {
        // Only records the spawn type; the real method also adds a random follow-range bonus and
        // may make the mob left-handed.
        this.spawnType = spawnType;
        return data;
    }

    @Nullable protected SoundEvent getAmbientSound() { return null; }

    public void spawnAnim() {
        if (!level.isClientSide) level.broadcastEntityEvent(this, (byte) 20);
        else for (int i = 0; i < 20; i++)
            level.addParticle(ParticleTypes.POOF, getRandomX(1.0), getRandomY(), getRandomZ(1.0), random.nextGaussian() * 0.02, random.nextGaussian() * 0.02, random.nextGaussian() * 0.02);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id == 20) spawnAnim();
        else super.handleEntityEvent(id);
    }

    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below passes here; the real check asks that block whether it is a
        // valid spawn for the type.
        return spawnType == MobSpawnType.SPAWNER || !level.getBlockState(pos.below()).isAir();
    }

    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    public boolean shouldDespawnInPeaceful() { return false; }

    public void checkDespawn() {
        if (level.getDifficulty() == Difficulty.PEACEFUL && shouldDespawnInPeaceful()) discard();
        if (persistenceRequired || isRemoved()) return;
        Player player = level.getNearestPlayer(this, -1.0);
        if (player == null) return;
        double d = player.distanceToSqr(this);
        if (d > 128.0 * 128.0 && removeWhenFarAway(d)) discard();
        else if (noActionTime > 600 && random.nextInt(800) == 0 && d > 32.0 * 32.0 && removeWhenFarAway(d)) discard();
        else if (d < 32.0 * 32.0) noActionTime = 0;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (!level.isClientSide && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            playSound(getAmbientSound(), getSoundVolume(), getVoicePitch());
        }
    }

    @Override
    public void tick() {
        // The despawn check runs inside tick here; in the real game the server level calls
        // checkDespawn before ticking each entity.
        if (!level.isClientSide) checkDespawn();
        if (!isRemoved()) super.tick();
    }

    @Override
    protected void serverAiStep() {
        // Omits sensing and the move and jump controls, and re-evaluates goals every tick; the
        // real Mob re-evaluates them only every other tick.
        noActionTime++;
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        lookControl.tick();
    }
}
