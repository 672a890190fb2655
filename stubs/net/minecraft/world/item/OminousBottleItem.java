// Stand-in for the host's net.minecraft.world.item.OminousBottleItem.
package net.minecraft.world.item;

public class OminousBottleItem extends Item {
    public OminousBottleItem(Item.Properties properties) { super(properties); }
}
