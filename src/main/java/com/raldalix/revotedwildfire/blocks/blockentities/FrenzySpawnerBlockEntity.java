/*
 * Runs a block-mounted mob spawner whose phase lives in the FRENZY_SPAWNER_STATE block-state
 * property: 0 idle, 1 armed, 2 spawning, 3 recharging. The static tick runs on both sides: the
 * client only draws particles and advances a spin angle, while the server decides whether the
 * spawner is active, moves it between phases, picks a spawn type and spawns mobs at positions
 * found by scanning a box in front of it. Shared state is
 * FrenzyUtils.fortressesWithSpawningWildfires, which allows one Wildfire in progress per fortress,
 * and each Wildfire's nearbyFrenzySpawners list. Timers persist through NBT, and sendBlockUpdated
 * pushes the type data to clients.
 */
package com.raldalix.revotedwildfire.blocks.blockentities;

import com.raldalix.revotedwildfire.entities.Wildfire;
import com.raldalix.revotedwildfire.enums.RWMobSpawnTypes;
import com.raldalix.revotedwildfire.init.BlockEntityTypeInit;
import com.raldalix.revotedwildfire.init.EntityTypeInit;
import com.raldalix.revotedwildfire.init.ParticleTypeInit;
import com.raldalix.revotedwildfire.init.SoundEventInit;
import com.raldalix.revotedwildfire.init.TagInit;
import com.raldalix.revotedwildfire.util.FrenzyUtils;
import com.raldalix.revotedwildfire.util.MiscUtils;
import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

import static com.raldalix.revotedwildfire.init.BlockStatePropertyInit.ALWAYS_ACTIVE;
import static com.raldalix.revotedwildfire.init.BlockStatePropertyInit.FRENZY_SPAWNER_STATE;
import static com.raldalix.revotedwildfire.init.BlockStatePropertyInit.OMEN_LEVEL;
import static com.raldalix.revotedwildfire.init.BlockStatePropertyInit.SPAWNS_WILDFIRES;
import static com.raldalix.revotedwildfire.util.MiscUtils.hasLineOfSight;
import static com.raldalix.revotedwildfire.util.MiscUtils.isBlockCollidable;

public class FrenzySpawnerBlockEntity extends BlockEntity {
    /**
     * Types picked at random when no Wildfire is due; while this is empty the tick does nothing
     * but reset the phase to 0.
     */
    public List<EntityType<?>> spawnables = Lists.newArrayList();
    /**
     * Type chosen when the spawner opens; read by both the client particles and the server spawn
     * step.
     */
    public EntityType<?> spawnType = null;
    public Entity renderEntity;
    /**
     * Incremented every tick on both sides.
     */
    public int tickCount;
    /**
     * Client-only angle that advances 2 degrees per tick and wraps into [-180, 180); previousSpin
     * keeps the prior tick's value.
     */
    public float currentSpin;
    public float previousSpin;
    public RandomSource random = RandomSource.create();
    /**
     * Counts down while open: 200 ticks for a Wildfire, 80 otherwise; mobs appear when it reads 40
     * and the spawner closes at 0.
     */
    public int spawnTimer;
    /**
     * Recharge length in phase 3; phase 3 is left once it reaches 0.
     */
    public int spawnCooldown;
    /**
     * Random delay after arming before the first opening; it only counts down while the area is
     * not crowded or a Wildfire is eligible.
     */
    public int startCooldown;
    /**
     * Whether startCooldown was already rolled this cycle; cleared when the spawner closes.
     */
    public boolean startedStartCooldown;
    /**
     * Not saved, so the structure lookup runs once per loaded instance.
     */
    public boolean checkedForFortress = false;
    /**
     * When non-null, the start delay is skipped, the spawner may reopen from phase 3, and new mobs
     * take this Wildfire's target; cleared on closing.
     */
    public Wildfire reinforcementWildfire = null;
    /**
     * Structure of the SUPPORTS_FRENZY tag containing this block; set only on the server and
     * checked with isValid before use.
     */
    public StructureStart myFortress = null;

    public FrenzySpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypeInit.FRENZY_SPAWNER.get(), pos, state);
    }




    /**
     * Stores types as registry ids; myFortress and checkedForFortress are left out, so the lookup
     * repeats after a load.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("SpawnTimer", this.spawnTimer);
        tag.putInt("SpawnCooldown", this.spawnCooldown);
        tag.putInt("StartCooldown", this.startCooldown);
        tag.putBoolean("StartedStartCooldown", this.startedStartCooldown);
        tag.putString("SpawnType", BuiltInRegistries.ENTITY_TYPE.getKey(spawnType).toString());
        ListTag listtag = new ListTag();
        for(EntityType<?> entry : spawnables) {
            listtag.add(StringTag.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(entry).toString()));
        }
        tag.put("Spawnables",listtag);
    }

    /**
     * Clearing spawnables first keeps repeated loads from adding duplicates; 8 is the NBT string
     * tag id.
     */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        super.loadAdditional(tag, lookupProvider);
        this.spawnTimer = tag.getInt("SpawnTimer");
        this.spawnCooldown = tag.getInt("SpawnCooldown");
        this.startCooldown = tag.getInt("StartCooldown");
        this.startedStartCooldown = tag.getBoolean("StartedStartCooldown");
        this.spawnType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("SpawnType")));
        spawnables.clear();
        for (Tag entry : tag.getList("Spawnables", 8)) {
            spawnables.add(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(entry.getAsString())));
        }
    }


    public static void tick(Level level, BlockPos pos, BlockState state, FrenzySpawnerBlockEntity object) {
        object.tickCount++;
        // Spawner behaviour needs at least one spawnable type.
        if(!object.spawnables.isEmpty()) {
            if(level instanceof ServerLevel serverLevel) {
                // Waits until the position is loaded before asking the structure manager.
                if (!object.checkedForFortress && level.isLoaded(pos)) {
                    object.myFortress = serverLevel.structureManager().getStructureWithPieceAt(pos, TagInit.Structures.SUPPORTS_FRENZY);
                    object.checkedForFortress = true;
                }
            }

            // A crowded area stalls the start delay unless a Wildfire could spawn.
            if(object.startCooldown > 0 && (object.notTooManyMobsNearby() || object.canSpawnWildfire())) object.startCooldown--;
            if(object.spawnTimer > 0) object.spawnTimer--;
            if(object.spawnCooldown > 0) object.spawnCooldown--;

            if(level.isClientSide) {
                // Phase 2 draws one smoke and flame pair inside the block for ordinary mobs, or
                // three pairs spread by Gaussian offsets of 0.5 for a Wildfire.
                if(state.getValue(FRENZY_SPAWNER_STATE) == 2) {
                    if(object.spawnType != EntityTypeInit.WILDFIRE.get()) {
                        double posX = pos.getX() + object.random.nextDouble();
                        double posY = pos.getY() + object.random.nextDouble();
                        double posZ = pos.getZ() + object.random.nextDouble();
                        level.addParticle(ParticleTypes.SMOKE, posX, posY, posZ, 0.0, 0.0, 0.0);
                        level.addParticle(ParticleTypes.FLAME, posX, posY, posZ, 0.0, 0.0, 0.0);
                    }else {
                        for(int i = 0; i < 3; i++){
                            double posX = pos.getX() + object.random.nextDouble();
                            double posY = pos.getY() + object.random.nextDouble();
                            double posZ = pos.getZ() + object.random.nextDouble();
                            level.addParticle(ParticleTypes.LARGE_SMOKE, posX + (object.random.nextGaussian() * 0.5), posY + (object.random.nextGaussian() * 0.5), posZ + (object.random.nextGaussian() * 0.5), 0.0, 0.0, 0.0);
                            level.addParticle(ParticleTypes.FLAME, posX + (object.random.nextGaussian() * 0.5), posY + (object.random.nextGaussian() * 0.5), posZ + (object.random.nextGaussian() * 0.5), 0.0, 0.0, 0.0);
                        }
                    }
                } else if(state.getValue(FRENZY_SPAWNER_STATE) == 3) {
                    // Recharge particles leave just above the block centre with random velocity
                    // biased downward by 1.
                    Vec3 start = new Vec3(pos.getX() + 0.5, pos.getY() + 1.25, pos.getZ() + 0.5);
                    float vx = (float)(object.random.nextGaussian() * 2.0);
                    float vy = -1.0F + (float)(object.random.nextGaussian() * 2.0);
                    float vz = (float)(object.random.nextGaussian() * 2.0);
                    level.addParticle(ParticleTypeInit.FRENZY_SPAWNER_RECHARGE.get(), start.x, start.y, start.z, vx, vy, vz);
                }

                object.previousSpin = object.currentSpin;
                object.currentSpin = Mth.wrapDegrees(object.currentSpin + 2.0f);

            } else {
                // The frenzy is active only when a valid fortress was found and FrenzyUtils
                // reports a valid player inside it.
                boolean activeFrenzy = object.myFortress != null && object.myFortress.isValid() && FrenzyUtils.isValidPlayerInFortress(object.myFortress, (ServerLevel) level);
                // Spawning needs the block on the front face to be non-collidable, plus either
                // ALWAYS_ACTIVE or an active frenzy.
                boolean canSpawnMobs = !MiscUtils.isBlockCollidable(level, pos.relative(state.getValue(BlockStateProperties.ORIENTATION).front())) && (state.getValue(ALWAYS_ACTIVE) || activeFrenzy);

                // `state` is the value from the start of the tick, so a phase set here is seen by
                // the checks below only on the next tick. The order gives a finished recharge
                // priority: it returns to 1 or 0; otherwise 0 arms when possible and 1 or 3 drops
                // to 0 when not.
                if(state.getValue(FRENZY_SPAWNER_STATE) == 0 && canSpawnMobs) {
                    object.spawnCooldown = 0;
                    level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, 1));
                }else if(state.getValue(FRENZY_SPAWNER_STATE) == 3 && object.spawnCooldown <= 0) {
                    level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, canSpawnMobs ? 1 : 0));
                }else if((state.getValue(FRENZY_SPAWNER_STATE) == 1 || state.getValue(FRENZY_SPAWNER_STATE) == 3) && !canSpawnMobs) {
                    level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, 0));
                }

                // Lets nearby Wildfires that want reinforcements register this spawner while it is
                // armed and able, or recharging.
                if((canSpawnMobs && state.getValue(FRENZY_SPAWNER_STATE) == 1) || state.getValue(FRENZY_SPAWNER_STATE) == 3) object.notifyReinforcementCallingWildfires();

                // Player range is 16 for an always-active spawner outside a frenzy, else 128 with
                // SPAWNS_WILDFIRES and 64 without. The spawner opens from phase 1, or from phase 3
                // only for a reinforcement request.
                if(level.hasNearbyAlivePlayer(pos.getX(), pos.getY(), pos.getZ(), state.getValue(ALWAYS_ACTIVE) && !activeFrenzy ? 16 : state.getValue(SPAWNS_WILDFIRES) ? 128.0 : 64.0) && (state.getValue(FRENZY_SPAWNER_STATE) == 1 || (state.getValue(FRENZY_SPAWNER_STATE) == 3 && object.reinforcementWildfire != null))) {
                    // On the first qualifying tick the start delay has not been rolled yet, so
                    // opening happens on a later tick unless a reinforcement Wildfire forces it.
                    if((object.startedStartCooldown && object.startCooldown <= 0) || object.reinforcementWildfire != null) {
                        // A Wildfire always wins over the random list whenever canSpawnWildfire
                        // allows it.
                        object.spawnType = object.canSpawnWildfire() ? EntityTypeInit.WILDFIRE.get() : object.spawnables.get(object.random.nextInt(object.spawnables.size()));
                        object.spawnTimer = object.spawnType == EntityTypeInit.WILDFIRE.get() ? 200 : 80;

                        // Marking the fortress here makes canSpawnWildfire refuse other spawners
                        // in it until the Wildfire appears.
                        if(object.spawnType == EntityTypeInit.WILDFIRE.get()) FrenzyUtils.fortressesWithSpawningWildfires.put(pos, object.myFortress);

                        level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, 2));
                        // Reinforcement openings skip the prepare sound and play only the open
                        // sound.
                        if(object.reinforcementWildfire == null) {
                            if (object.spawnType == EntityTypeInit.WILDFIRE.get())
                                level.playSound(null, pos, SoundEventInit.FRENZY_SPAWNER_PREPARE_WILDFIRE.get(), SoundSource.BLOCKS, 20.0f, 1.0f);
                            else
                                level.playSound(null, pos, SoundEventInit.FRENZY_SPAWNER_PREPARE.get(), SoundSource.BLOCKS, 1.25f, 1.0f);
                        }
                        level.playSound(null, pos, SoundEventInit.FRENZY_SPAWNER_OPEN.get(), SoundSource.BLOCKS, 1.0f, MiscUtils.randomSoundPitch());
                        level.sendBlockUpdated(pos, object.getBlockState(), object.getBlockState(), Block.UPDATE_ALL);
                    }
                    // The delay is rolled once per cycle after recharge: 0–399 ticks for an
                    // always-active spawner outside a frenzy, else 0–1199.
                    if(object.spawnCooldown <= 0 && !object.startedStartCooldown) {
                        object.startedStartCooldown = true;
                        object.startCooldown = object.random.nextInt(state.getValue(ALWAYS_ACTIVE) && !activeFrenzy ? 400 : 1200);
                    }
                }else if(state.getValue(FRENZY_SPAWNER_STATE) == 2) {
                    // Because the timer drops earlier in the same tick, a Wildfire appears 160
                    // ticks after opening and other mobs 40 ticks after.
                    if(object.spawnTimer == 40) {
                        // Uses the fortress omen level during a frenzy, else the block's
                        // OMEN_LEVEL, plus one.
                        int omenLevel = (activeFrenzy ? FrenzyUtils.frenzyOmenLevel(object.myFortress, (ServerLevel) level) : state.getValue(OMEN_LEVEL)) + 1;

                        if(object.spawnType == EntityTypeInit.WILDFIRE.get()) FrenzyUtils.fortressesWithSpawningWildfires.remove(pos, object.myFortress);

                        ServerLevel serverLevel = (ServerLevel) level;
                        int spawnCount = 1;

                        // Up to two extra mobs, each with chance 15 × omenLevel percent, stopping
                        // at the first miss. With omenLevel 1 that is 15% for a second mob and
                        // 2.25% for a third; from omenLevel 7 the chance passes 100, so three are
                        // certain.
                        for(int i = 0; i < 2; i++) {
                            if(object.random.nextInt(100) < (10 * (omenLevel * 1.5f))) spawnCount++;
                            else break;
                        }

                        // A Wildfire is always spawned alone.
                        List<Pair<BlockPos, Entity>> entitiesAndPositions = object.findSpawnablePositionsForEntities(object.spawnType == EntityTypeInit.WILDFIRE.get() ? 1 : spawnCount);
                        for(Pair<BlockPos, Entity> entityAndPos : entitiesAndPositions) {
                            BlockPos spawnPos = entityAndPos.getFirst();
                            Entity entity = entityAndPos.getSecond();
                            if(spawnPos == null) continue;
                            // Centres the entity on the block with a random yaw.
                            entity.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, object.random.nextFloat() * 360.0F, 0.0f);
                            // Finalised with the custom spawn type before being added, which
                            // notTooManyMobsNearby later counts.
                            if(entity instanceof Mob mob) EventHooks.finalizeMobSpawn(mob, serverLevel, serverLevel.getCurrentDifficultyAt(entity.blockPosition()), RWMobSpawnTypes.FRENZY_SPAWNER.get(), null);
                            if(entity instanceof Slime slime) slime.setSize(2, true);
                            if(serverLevel.tryAddFreshEntityWithPassengers(entity)) {
                                serverLevel.levelEvent(2004, pos, 0);
                                serverLevel.gameEvent(entity, GameEvent.ENTITY_PLACE, spawnPos);
                                if (entity instanceof Mob spawnedMob) {
                                    spawnedMob.spawnAnim();
                                }

                                // Each spawned mob and its passengers take on the reinforcement
                                // Wildfire's current target.
                                if(object.reinforcementWildfire != null && object.reinforcementWildfire.getTarget() != null) {
                                    for(Entity mobOrPassenger : entity.getSelfAndPassengers().toList()) {
                                        if(mobOrPassenger instanceof Mob target) target.setTarget(object.reinforcementWildfire.getTarget());
                                    }
                                }

                                if (entity.getType() == EntityTypeInit.WILDFIRE.get()) {
                                    entity.playSound(SoundEventInit.FRENZY_SPAWNER_SPAWN_WILDFIRE.get(), 20.0f, MiscUtils.randomSoundPitch());
                                }else {
                                    // Only non-Wildfire spawns get the "Frenzy" tag.
                                    entity.addTag("Frenzy");
                                    entity.playSound(SoundEventInit.FRENZY_SPAWNER_SPAWN.get(), 1.5f, MiscUtils.randomSoundPitch());
                                }
                            }
                        }
                    }else if(object.spawnTimer <= 0) {
                        // Closing starts recharge: 200 ticks for an always-active spawner outside
                        // a frenzy, else 600 plus up to 4199, and resets the cycle flags.
                        level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, 3));
                        level.playSound(null, pos, SoundEventInit.FRENZY_SPAWNER_CLOSE.get(), SoundSource.BLOCKS, 1.0f, MiscUtils.randomSoundPitch());
                        object.spawnCooldown = state.getValue(ALWAYS_ACTIVE) && !activeFrenzy  ? 200 : 600 + object.random.nextInt(4200);
                        object.startedStartCooldown = false;
                        object.reinforcementWildfire = null;
                        level.sendBlockUpdated(pos, object.getBlockState(), object.getBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
            
        }
        else {
            // Phase 2 is left as is so an opening already under way keeps its phase.
            if(state.getValue(FRENZY_SPAWNER_STATE) != 2) level.setBlockAndUpdate(object.worldPosition, object.getBlockState().setValue(FRENZY_SPAWNER_STATE, 0));
        }
    }

    /**
     * Counts mobs with the FRENZY_SPAWNER spawn type in the block's box grown by 16 each way, a
     * 33-block cube. The limit is 5 with ALWAYS_ACTIVE and 10 without.
     */
    public boolean notTooManyMobsNearby() {
        return this.level.getEntitiesOfClass(Mob.class, new AABB(worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), worldPosition.getX() + 1, worldPosition.getY() + 1, worldPosition.getZ() + 1).inflate(16.0), (Mob mob) -> {
            return mob.getSpawnType() == RWMobSpawnTypes.FRENZY_SPAWNER.get();
        }).size() < (this.getBlockState().getValue(ALWAYS_ACTIVE) ? 5 : 10);
    }

    /**
     * The ServerLevel casts are reached only when myFortress is set, which happens only on the
     * server, so on the client this returns false first. It allows a Wildfire when the fortress
     * has fewer Wildfires than its omen level plus one and none is in progress.
     */
    public boolean canSpawnWildfire() {
        return this.getBlockState().getValue(SPAWNS_WILDFIRES) && this.level.isLoaded(this.getBlockPos()) && this.myFortress != null && this.myFortress.isValid() && !FrenzyUtils.fortressesWithSpawningWildfires.containsValue(this.myFortress) &&
                FrenzyUtils.fortressWildfireCount(this.myFortress, (ServerLevel) level) < FrenzyUtils.frenzyOmenLevel(this.myFortress, (ServerLevel) level) + 1;
    }

    /**
     * Scans the block's box grown by 20 and adds this spawner at most once to each Wildfire that
     * wants reinforcements.
     */
    public void notifyReinforcementCallingWildfires() {
        List<Wildfire> nearbyWildfires = this.level.getEntitiesOfClass(Wildfire.class, getTargetingAABB(this.getBlockPos(), 20.0));
        for(Wildfire wildfire : nearbyWildfires) {
            if(wildfire.wantsToCallForReinforcements && !wildfire.nearbyFrenzySpawners.contains(this)) wildfire.nearbyFrenzySpawners.add(this);
        }
    }

    private static AABB getTargetingAABB(BlockPos pos, double range) {
        int i = pos.getX();
        int j = pos.getY();
        int k = pos.getZ();
        return new AABB(i, j, k, i + 1, j + 1, k + 1).inflate(range);
    }

    /**
     * Distances are truncated to int before subtracting, so 3.2 and 3.9 compare equal.
     */
    public static Comparator<FrenzySpawnerBlockEntity> distanceComparator(Entity entity) {
        return (a,b) -> {
            return (int) MiscUtils.distanceToBlockPos(entity, a.getBlockPos()) - (int) MiscUtils.distanceToBlockPos(entity, b.getBlockPos());
        };
    }

    /**
     * Scans a 7×13×7 box centred two blocks in front of the face. A cell qualifies when it is
     * loaded, sits on a collidable block or holds fluid, is visible from the centre of that point
     * for the probe entity, and passes isPosSpawnableForType. Each entity takes a different
     * position, so fewer pairs than requested come back when cells run out, and none when there
     * are no cells. A Wildfire takes the cell nearest the centre offset by (1, 0, 1); other types
     * take a shuffled one.
     */
    public List<Pair<BlockPos, Entity>> findSpawnablePositionsForEntities(int entityCount) {
        List<BlockPos> validPositions = Lists.newArrayList();
        Entity entity = spawnType.create(this.level);
        Direction direction = this.getBlockState().getValue(BlockStateProperties.ORIENTATION).front();
        BlockPos relativePos = this.getBlockPos().relative(direction, 2);
        int horizontalExpand = 3;
        int verticalExpand = 6;
        if (this.level instanceof ServerLevel) {
            for(int i = relativePos.getX() - horizontalExpand; i <= relativePos.getX() + horizontalExpand; ++i) {
                for(int j = relativePos.getY() - verticalExpand; j <= relativePos.getY() + verticalExpand; ++j) {
                    for(int k = relativePos.getZ() - horizontalExpand; k <= relativePos.getZ() + horizontalExpand; ++k) {
                        BlockPos pos = new BlockPos(i, j, k);
                        // One probe entity is moved to each cell for the line-of-sight test and is
                        // reused as the first returned entity.
                        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0f, 0.0f);
                        if (this.level.isLoaded(pos) && (isBlockCollidable(this.level, pos.below()) || !this.level.getFluidState(pos).isEmpty()) && hasLineOfSight(Vec3.atCenterOf(relativePos), Vec3.atCenterOf(pos), entity) && isPosSpawnableForType((ServerLevel) this.level, pos, spawnType)) {
                            validPositions.add(pos);
                        }
                    }
                }
            }
        }

        List<Pair<BlockPos, Entity>> returnPairs = Lists.newArrayList();
        if(validPositions.size() > 0) {
            for(int i = 0; i < entityCount; i++) {
                Entity returnEntity = i == 0 ? entity : spawnType.create(this.level);
                if (returnEntity instanceof Wildfire) {
                    Collections.sort(validPositions, MiscUtils.blockDistanceComparator(relativePos.offset(1, 0, 1)));
                } else {
                    Collections.shuffle(validPositions);
                }
                if(validPositions.size() > 0) {
                    returnPairs.add(new Pair<>(validPositions.get(0), returnEntity));
                    validPositions.remove(0);
                }
            }
        }
        return returnPairs;
    }

    /**
     * The type's spawn box at the cell centre must be free of collisions before the placement
     * rules are asked with the custom spawn type.
     */
    public static boolean isPosSpawnableForType(ServerLevel level, BlockPos pos, EntityType<?> pType) {
        AABB aabb = pType.getSpawnAABB(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        if (!level.noCollision(aabb)) {
            return false;
        }
        else {
            BlockPos blockpos = BlockPos.containing(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
            return SpawnPlacements.checkSpawnRules(pType, level, RWMobSpawnTypes.FRENZY_SPAWNER.get(), blockpos, level.getRandom());
        }
    }

    /**
     * The packet carries getUpdateTag's contents and is sent by the sendBlockUpdated calls in
     * tick.
     */
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Only the fields the client tick reads are sent: spawnables so its tick runs at all,
     * spawnType for the particle choice, and spawnCooldown.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag compoundtag = super.getUpdateTag(registries);
        ListTag listtag = new ListTag();
        for(EntityType<?> entry : spawnables) {
            listtag.add(StringTag.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(entry).toString()));
        }
        compoundtag.put("Spawnables",listtag);
        compoundtag.putString("SpawnType", BuiltInRegistries.ENTITY_TYPE.getKey(spawnType).toString());
        compoundtag.putInt("SpawnCooldown", this.spawnCooldown);
        return compoundtag;
    }
}
