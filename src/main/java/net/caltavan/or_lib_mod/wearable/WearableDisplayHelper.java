/*
 * Decides whether a stack or an item may be shown for a given wearable kind, using
 * WearableContentRegistry's type lookup.
 */
package net.caltavan.or_lib_mod.wearable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class WearableDisplayHelper {
    private WearableDisplayHelper() {
    }

    public static boolean canDisplay(ItemStack stack, WearableType expectedType) {
        return canDisplay(stack.getItem(), expectedType);
    }

    public static boolean canDisplay(Item item, WearableType expectedType) {
        WearableType type = WearableContentRegistry.getType(item);
        // A null expected type always fails, so unregistered items never match.
        return expectedType != null && expectedType == type;
    }
}
