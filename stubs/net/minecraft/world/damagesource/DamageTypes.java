// Stand-in for the host's net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

public class DamageTypes {
    private static final List<Holder<DamageType>> BYPASSING = new ArrayList<>();
    public static final ResourceKey<DamageType> GENERIC = register("generic", true);
    public static final ResourceKey<DamageType> MAGIC = register("magic", true);
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", true);
    public static final ResourceKey<DamageType> DROWN = register("drown", true);
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", false);
    public static final ResourceKey<DamageType> LAVA = register("lava", false);
    public static final ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", false);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", false);

    static {
        BuiltInRegistries.DAMAGE_TYPE.bindTag(DamageTypeTags.BYPASSES_ARMOR, BYPASSING);
    }

    private static ResourceKey<DamageType> register(String id, boolean bypassesArmor) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(id));
        // Every type gets exhaustion 0.1 here, while Minecraft gives generic, magic, on_fire and
        // drown 0.0.
        Holder<DamageType> holder = Registry.registerForHolder(BuiltInRegistries.DAMAGE_TYPE, key, new DamageType(id, 0.1F));
        if (bypassesArmor) BYPASSING.add(holder);
        return key;
    }
}
