// Stand-in for the host's net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    /**
     * A plain effect with no added sound or own behaviour, unlike Minecraft's bad omen.
     */
    public static final Holder<MobEffect> BAD_OMEN = register("bad_omen", new MobEffect(MobEffectCategory.NEUTRAL, 745784));

    private static Holder<MobEffect> register(String id, MobEffect effect) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), effect);
    }
}
