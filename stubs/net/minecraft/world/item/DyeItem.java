// Stand-in for the host's net.minecraft.world.item.DyeItem.
package net.minecraft.world.item;

public class DyeItem extends Item {
    public final DyeColor dyeColor;

    public DyeItem(DyeColor dyeColor, Item.Properties properties) { super(properties); this.dyeColor = dyeColor; }
    public DyeColor getDyeColor() { return dyeColor; }
}
