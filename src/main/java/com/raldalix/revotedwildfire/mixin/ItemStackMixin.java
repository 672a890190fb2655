/*
 * Adds a gold, translated fireproof line to the tooltip of every item stack whose components
 * include fire resistance.
 */
package com.raldalix.revotedwildfire.mixin;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin implements DataComponentHolder {
    /**
     * The key comes out as item.revotedwildfire.fireproof. The component is built once and shared
     * by all stacks.
     */
    private static final Component FIREPROOF_TITLE = Component.translatable(Util.makeDescriptionId("item", ResourceLocation.fromNamespaceAndPath("revotedwildfire", "fireproof"))).withStyle(ChatFormatting.GOLD);

    /**
     * Injecting at TAIL reads the finished list through getReturnValue and edits it in place.
     */
    @Inject(at = @At("TAIL"), method = "getTooltipLines", cancellable = true)
    private void appendHoverTextToFireproofItems(Item.TooltipContext tooltipContext, @Nullable Player player, TooltipFlag tooltipFlag, CallbackInfoReturnable<List<Component>> ci) {
        if (this.has(DataComponents.FIRE_RESISTANT)) {
            List<Component> list = ci.getReturnValue();
            // Index 1 places the line directly under the item name. The list must already hold at
            // least one line and be mutable, or add throws.
            list.add(1, FIREPROOF_TITLE);
        }
    }
}
