// Stand-in for the host's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack implements DataComponentHolder {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    @Nullable
    private final Item item;
    private int count;
    public final PatchedDataComponentMap components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = new PatchedDataComponentMap(this.item == null ? DataComponentMap.EMPTY : this.item.components);
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { this.count -= amount; }
    /**
     * The game raises the rarity of enchanted stacks by a step; this stub returns the stored
     * component as is.
     */
    public Rarity getRarity() { return getOrDefault(DataComponents.RARITY, Rarity.COMMON); }
    public DataComponentMap getComponents() { return isEmpty() ? DataComponentMap.EMPTY : components; }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) { return components.set((DataComponentType<T>) type, value); }
    public <T> T remove(DataComponentType<? extends T> type) { return components.remove(type); }
    public void applyComponents(DataComponentPatch patch) { components.applyPatch(patch); }
    public DataComponentPatch getComponentsPatch() { return isEmpty() ? DataComponentPatch.EMPTY : components.asPatch(); }
    public ItemStack copy() { return isEmpty() ? EMPTY : transmuteCopy(item, count); }

    public ItemStack transmuteCopy(ItemLike newItem, int count) {
        ItemStack copy = new ItemStack(newItem, count);
        copy.applyComponents(getComponentsPatch());
        return copy;
    }

    public Component getHoverName() { return getOrDefault(DataComponents.CUSTOM_NAME, getItem().getName(this)); }

    /**
     * This stub lists only the styled name, the item's own lines and, for advanced flags, the
     * registry id; the game also adds component, attribute and durability lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
        List<Component> list = new ArrayList<>();
        list.add(Component.empty().append(getHoverName()).withStyle(getRarity().color()));
        getItem().appendHoverText(this, context, list, flag);
        if (flag.isAdvanced()) list.add(Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(getItem()))).withStyle(ChatFormatting.DARK_GRAY));
        return list;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.getComponents().equals(b.getComponents()); }
    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
