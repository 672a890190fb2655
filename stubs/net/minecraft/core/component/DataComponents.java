// Stand-in for the host's net.minecraft.core.component.DataComponents.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.FireworkExplosion;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name");
    public static final DataComponentType<Rarity> RARITY = register("rarity");
    public static final DataComponentType<Unit> FIRE_RESISTANT = register("fire_resistant");
    public static final DataComponentType<CustomData> BLOCK_ENTITY_DATA = register("block_entity_data");
    public static final DataComponentType<FireworkExplosion> FIREWORK_EXPLOSION = register("firework_explosion");
    public static final DataComponentType<Integer> OMINOUS_BOTTLE_AMPLIFIER = register("ominous_bottle_amplifier");

    /**
     * Only builds a named type, where the game registers each type in its component registry with
     * a codec.
     */
    private static <T> DataComponentType<T> register(String id) { return new DataComponentType<>("minecraft:" + id); }
}
