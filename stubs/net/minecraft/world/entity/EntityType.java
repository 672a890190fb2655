// Stand-in for the host's net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.Util;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
    public static final EntityType<Monster> BLAZE = register("blaze", monster().fireImmune().sized(0.6F, 1.8F));
    public static final EntityType<Monster> WITHER_SKELETON = register("wither_skeleton", monster().fireImmune().sized(0.7F, 2.4F));
    public static final EntityType<Monster> SKELETON = register("skeleton", monster().sized(0.6F, 1.99F));
    public static final EntityType<Slime> MAGMA_CUBE = register("magma_cube", Builder.of(Slime::new, MobCategory.MONSTER).fireImmune().sized(0.52F, 0.52F));
    public static final EntityType<SmallFireball> SMALL_FIREBALL = register("small_fireball", Builder.<SmallFireball>of(SmallFireball::new, MobCategory.MISC).sized(0.3125F, 0.3125F));

    /**
     * Creates a player on server levels and null elsewhere, whereas Minecraft's player type has no
     * factory and never creates one.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> l instanceof ServerLevel s ? new ServerPlayer(s) : null, MobCategory.MISC).sized(0.6F, 1.8F));

    public final EntityFactory<T> factory;
    public final MobCategory category;
    public final float width, height;
    public final boolean fireImmune;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    /**
     * Blaze, wither skeleton and skeleton all spawn as a bare anonymous monster here, without the
     * game classes' own AI and attacks.
     */
    private static Builder<Monster> monster() { return Builder.of((t, l) -> new Monster(t, l) {}, MobCategory.MONSTER); }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, builder.build(id));
    }

    public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public boolean fireImmune() { return fireImmune; }
    public MobCategory getCategory() { return category; }
    public AABB getSpawnAABB(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag); }

    public String getDescriptionId() {
        if (descriptionId == null) descriptionId = Util.makeDescriptionId("entity", BuiltInRegistries.ENTITY_TYPE.getKey(this));
        return descriptionId;
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> fireImmune() { this.fireImmune = true; return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, width, height, fireImmune); }
    }
}
