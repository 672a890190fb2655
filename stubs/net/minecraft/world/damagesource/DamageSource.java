// Stand-in for the host's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final Holder<DamageType> type;
    @Nullable public final Entity directEntity, causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
    public boolean is(ResourceKey<DamageType> key) { return type.is(key); }

    /**
     * Only these three types count as fire here; Minecraft checks the is_fire damage-type tag,
     * which covers more types.
     */
    public boolean isFire() { return is(DamageTypes.IN_FIRE) || is(DamageTypes.ON_FIRE) || is(DamageTypes.LAVA); }
    @Nullable public Entity getEntity() { return causingEntity; }
    @Nullable public Entity getDirectEntity() { return directEntity; }
}
