// Stand-in for the host's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

/**
 * Keeps blocks, block entities and entities in plain maps and lists with a fixed build height of
 * -64 to 320, and appends sounds, particles, events and block updates to public lists rather than
 * sending them anywhere.
 */
public abstract class Level implements LevelAccessor {
    public static final int MIN_Y = -64, MAX_Y = 320;
    public boolean isClientSide;
    public Difficulty difficulty = Difficulty.NORMAL;
    public long gameTime;
    public RandomSource random = RandomSource.create();
    public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<LevelEventRecord> levelEvents = new ArrayList<>();
    public final List<EntityEventRecord> entityEvents = new ArrayList<>();
    public final List<BlockPos> blockUpdates = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    private DamageSources damageSources;

    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record AddedParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd, double speed, int count) {}
    public record LevelEventRecord(int type, BlockPos pos, int data) {}
    public record EntityEventRecord(Entity entity, byte event) {}
    public record GameEventRecord(Holder<GameEvent> event, Vec3 pos) {}
    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public int getMinBuildHeight() { return MIN_Y; }
    public int getMaxBuildHeight() { return MAX_Y; }
    /**
     * Only the Y range is checked; X, Z and chunk loading play no part, unlike the real level.
     */
    public boolean isLoaded(BlockPos pos) { return pos.getY() >= getMinBuildHeight() && pos.getY() < getMaxBuildHeight(); }
    public RandomSource getRandom() { return random; }
    public Difficulty getDifficulty() { return difficulty; }
    /**
     * Inhabited time and moon brightness are fixed at 0 rather than read from the chunk and moon
     * phase.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime, 0L, 0f); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public BlockState getBlockState(BlockPos pos) {
        if (!isLoaded(pos)) return Blocks.VOID_AIR.defaultBlockState();
        return blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Unlike the real level, no neighbours are notified and the old state gets no removal
     * callback; flags only decide whether sendBlockUpdated is recorded.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (!isLoaded(pos) || old == state) return false;
        if (state == Blocks.AIR.defaultBlockState()) blockStates.remove(pos);
        else blockStates.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.getBlock() != state.getBlock()) {
            be.setRemoved();
            blockEntities.remove(pos);
        } else if (be != null) be.setBlockState(state);
        if (blockEntities.get(pos) == null && state.getBlock() instanceof EntityBlock eb) {
            BlockEntity made = eb.newBlockEntity(pos, state);
            if (made != null) setBlockEntity(made);
        }
        state.onPlace(this, pos, old, false);
        if ((flags & 2) != 0) sendBlockUpdated(pos, old, state, flags);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntity.setLevel(this); blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockEntityTicker ticker = be.isRemoved() ? null : be.getBlockState().getTicker(this, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
        }
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        entities.removeIf(Entity::isRemoved);
    }

    /**
     * Returns true even for an entity already present, where the real server level refuses a
     * duplicate with false.
     */
    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) return true;
        entities.add(entity);
        entity.onAddedToLevel();
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e))) list.add(type.cast(e));
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) list.add(p);
        return list;
    }

    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player p : players()) {
            // Uses <= where the real method uses strict <, so a player exactly at the range edge
            // counts and a tie goes to the later player.
            if (p.distanceToSqr(x, y, z) <= best && (predicate == null || predicate.test(p))) {
                best = p.distanceToSqr(x, y, z);
                nearest = p;
            }
        }
        return nearest;
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) { return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, p -> p != entity); }
    public boolean hasNearbyAlivePlayer(double x, double y, double z, double range) { return getNearestPlayer(x, y, z, range, p -> !p.isSpectator() && p.isAlive()) != null; }

    /**
     * Tests block collision shapes only; entities and the world border are not considered, unlike
     * the real method.
     */
    public boolean noCollision(AABB box) {
        for (BlockPos pos : BlockPos.betweenClosed((int) Math.floor(box.minX) - 1, (int) Math.floor(box.minY) - 1, (int) Math.floor(box.minZ) - 1, (int) box.maxX, (int) box.maxY, (int) box.maxZ))
            for (AABB part : getBlockState(pos).getCollisionShape(this, pos).toAabbs()) if (at(part, pos).intersects(box)) return false;
        return true;
    }

    /**
     * Samples points 1/20 block apart instead of exact ray traversal, so the hit is the first
     * sample inside a shape, thin shapes can be skipped, and the context's entity is ignored.
     */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from, delta = context.to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(delta.length() * 20));
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(delta.scale(i / (double) steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            BlockState state = getBlockState(pos);
            boolean hit = context.fluid != ClipContext.Fluid.NONE && !getFluidState(pos).isEmpty();
            for (AABB part : (context.block == ClipContext.Block.COLLIDER ? state.getCollisionShape(this, pos) : state.getShape(this, pos)).toAabbs())
                hit |= at(part, pos).intersects(new AABB(p.x, p.y, p.z, p.x, p.y, p.z));
            if (hit) return new BlockHitResult(p, UseOnContext.nearest(last.getX() - pos.getX(), last.getY() - pos.getY(), last.getZ() - pos.getZ()), pos, false);
            last = pos;
        }
        return BlockHitResult.miss(context.to, UseOnContext.nearest(-delta.x, -delta.y, -delta.z), BlockPos.containing(context.to.x, context.to.y, context.to.z));
    }

    private static AABB at(AABB part, BlockPos p) { return new AABB(part.minX + p.getX(), part.minY + p.getY(), part.minZ + p.getZ(), part.maxX + p.getX(), part.maxY + p.getY(), part.maxZ + p.getZ()); }

    /**
     * These record calls into the public lists instead of rendering or sending anything.
     */
    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { particles.add(new AddedParticle(options, x, y, z, xd, yd, zd, 0, 1)); }
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch); }
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch)); }
    public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(new LevelEventRecord(type, pos.immutable(), data)); }
    public void broadcastEntityEvent(Entity entity, byte event) { entityEvents.add(new EntityEventRecord(entity, event)); }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(pos.immutable()); }
    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) { gameEvents.add(new GameEventRecord(event, Vec3.atCenterOf(pos))); }
    public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(); return damageSources; }
}
