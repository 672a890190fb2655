// Stand-in for the host's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity implements SyncedDataHolder {
    public static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.POSE);
    public final EntityType<?> type;
    public Level level;
    public double x, y, z;
    public float yRot, xRot, bbWidth, bbHeight;
    public Vec3 deltaMovement = Vec3.ZERO;
    public boolean onGround, hurtMarked, hasImpulse, removed, silent, invisible, swimming;
    public int tickCount, remainingFireTicks;
    public final RandomSource random = RandomSource.create();
    public final Set<String> tags = new HashSet<>();
    public final List<Entity> passengers = new ArrayList<>();
    public Entity vehicle;
    public SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.bbWidth = type.getWidth();
        this.bbHeight = type.getHeight();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_POSE, Pose.STANDING);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}
    public void onAddedToLevel() {}
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public RandomSource getRandom() { return random; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getY(double scale) { return y + bbHeight * scale; }
    public double getEyeY() { return y + bbHeight * 0.85; }
    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    public double getRandomX(double scale) { return x + (2.0 * random.nextDouble() - 1.0) * bbWidth * scale; }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double getRandomZ(double scale) { return z + (2.0 * random.nextDouble() - 1.0) * bbWidth * scale; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }
    public BlockState getInBlockState() { return level.getBlockState(blockPosition()); }
    public BlockState getBlockStateOn() { return level.getBlockState(getOnPos()); }
    public AABB getBoundingBox() { return new AABB(x - bbWidth / 2, y, z - bbWidth / 2, x + bbWidth / 2, y + bbHeight, z + bbWidth / 2); }
    public float getBbWidth() { return bbWidth; }
    public float getBbHeight() { return bbHeight; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); hasImpulse = true; }
    public boolean onGround() { return onGround; }
    /**
     * Only the fluid in the block at the feet is tested; Minecraft measures fluid height over the
     * whole bounding box each tick.
     */
    public boolean isInFluidType(FluidType fluid) { return level.getFluidState(blockPosition()).getFluidType() == fluid; }
    public boolean isEyeInFluidType(FluidType fluid) { return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).getFluidType() == fluid; }
    public boolean isInLava() { return isInFluidType(NeoForgeMod.LAVA_TYPE.value()); }
    public boolean isInWater() { return isInFluidType(NeoForgeMod.WATER_TYPE.value()); }
    public boolean isSwimming() { return swimming; }
    public boolean isPassenger() { return vehicle != null; }
    public Iterable<Entity> getIndirectPassengers() {
        List<Entity> all = new ArrayList<>();
        passengers.forEach(e -> { all.add(e); e.getIndirectPassengers().forEach(all::add); });
        return all;
    }
    public Stream<Entity> getSelfAndPassengers() {
        List<Entity> all = new ArrayList<>(List.of(this));
        getIndirectPassengers().forEach(all::add);
        return all.stream();
    }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag; Minecraft's discard also dismounts riders and notifies the level.
     */
    public void discard() { removed = true; }
    public boolean isAlive() { return !removed; }
    public boolean isSilent() { return silent; }
    public boolean isInvisible() { return invisible; }
    public boolean isSpectator() { return false; }
    /**
     * No cap on the tag count, unlike Minecraft, which refuses new tags past 1024.
     */
    public boolean addTag(String tag) { return tags.add(tag); }
    public double distanceToSqr(double x, double y, double z) { return distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 pos) { return position().distanceToSqr(pos); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null && !silent) level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }
    protected void playStepSound(BlockPos pos, BlockState state) {}
    /**
     * Always 0 here; Minecraft derives this from the light level at the eye position.
     */
    public float getLightLevelDependentMagicValue() { return 0.0F; }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean fireImmune() { return type.fireImmune(); }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F)); }
    /**
     * Only local fire ticks count; on the client Minecraft also reads the synced on-fire flag.
     */
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    public Pose getPose() { return entityData.get(DATA_POSE); }
    public void setPose(Pose pose) { entityData.set(DATA_POSE, pose); }
    public boolean hasPose(Pose pose) { return getPose() == pose; }
    public void handleEntityEvent(byte id) {}

    public void tick() { baseTick(); }

    public void baseTick() {
        tickCount++;
        if (level.isClientSide) return;
        if (isInLava() && !fireImmune()) {
            hurt(damageSources().lava(), 4.0F);
            igniteForSeconds(15.0F);
        }
        if (remainingFireTicks > 0) {
            if (fireImmune()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else {
                if (remainingFireTicks % 20 == 0 && !isInLava()) hurt(damageSources().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
    }

    /**
     * Motion is added straight to the position with no block collision and no onGround update,
     * unlike Minecraft's move.
     */
    public void move() { setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z); }
    /**
     * Only subclass data is written; Minecraft also saves position, motion, rotation, fire ticks,
     * tags and UUID.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) { addAdditionalSaveData(tag); return tag; }
    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }
}
