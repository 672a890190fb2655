// Stand-in for the host's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());

    /**
     * Reads and writes a single item id only; the game's codec also accepts tags and lists of
     * entries.
     */
    public static final Codec<Ingredient> CODEC = ResourceLocation.CODEC.fieldOf("item").codec().xmap(id -> of(BuiltInRegistries.ITEM.get(id)), i -> BuiltInRegistries.ITEM.getKey(i.items.get(0)));

    /**
     * Sends item ids as strings; the game sends the matching item stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeVarInt(ingredient.items.size());
        for (Item item : ingredient.items) buf.writeUtf(BuiltInRegistries.ITEM.getKey(item).toString());
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())));
        return new Ingredient(items);
    });
    public final List<Item> items;

    private Ingredient(List<Item> items) { this.items = List.copyOf(items); }
    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }
    public static Ingredient of(Stream<ItemStack> stacks) { return new Ingredient(stacks.filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList()); }
    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    public boolean test(ItemStack stack) { return stack != null && (items.isEmpty() ? stack.isEmpty() : items.contains(stack.getItem())); }
    public boolean hasNoItems() { return items.isEmpty(); }
    @Override
    public boolean equals(Object o) { return o instanceof Ingredient other && items.equals(other.items); }
    @Override
    public int hashCode() { return items.hashCode(); }
}
