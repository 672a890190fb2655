// Stand-in for the host's net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    public final ResourceKey<CreativeModeTab> key;
    public final List<ItemStack> displayItems = new ArrayList<>();

    /**
     * Items are fixed at construction here; the game builds a tab's items from a display
     * generator.
     */
    public CreativeModeTab(ResourceKey<CreativeModeTab> key, Item... items) { this.key = key; for (Item item : items) displayItems.add(new ItemStack(item)); }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
