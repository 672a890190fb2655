// Stand-in for the host's net.minecraft.world.item.TooltipFlag.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false, ADVANCED = () -> true;

    boolean isAdvanced();
}
