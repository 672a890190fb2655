// Stand-in for the host's net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Unlike NeoForge's event, this does not implement CreativeModeTab.Output, so it has no accept
 * methods, and its entries are a plain list rather than NeoForge's ordered map.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final CreativeModeTab tab;

    public final List<Entry> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
        tab.getDisplayItems().forEach(stack -> entries.add(new Entry(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)));
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tab.key; }
    public List<Entry> getEntries() { return entries; }
    public void insertAfter(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) { insert(existing, newEntry, visibility, 1); }
    public void insertBefore(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility) { insert(existing, newEntry, visibility, 0); }

    private void insert(ItemStack existing, ItemStack newEntry, CreativeModeTab.TabVisibility visibility, int offset) {
        entries.removeIf(e -> ItemStack.isSameItemSameComponents(e.stack(), newEntry));
        int at = indexOf(existing);
        if (at < 0) {
            throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab " + tab.key);
        }
        entries.add(at + offset, new Entry(newEntry, visibility));
    }

    private int indexOf(ItemStack stack) {
        for (int i = 0; i < entries.size(); i++) {
            if (ItemStack.isSameItemSameComponents(entries.get(i).stack(), stack)) {
                return i;
            }
        }
        return -1;
    }

    public record Entry(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
    }
}
