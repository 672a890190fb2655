// Stand-in for the host's net.minecraft.world.item.SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class SpawnEggItem extends Item {
    public final EntityType<?> defaultType;
    public final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /**
     * Always the default type here; the game first checks the stack's entity data for an id.
     */
    public EntityType<?> getType(ItemStack stack) { return defaultType; }
}
