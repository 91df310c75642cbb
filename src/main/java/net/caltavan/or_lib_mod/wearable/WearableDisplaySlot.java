/*
 * Inventory slot that accepts only items of one WearableType, one at a time, and supplies a
 * message naming that type.
 */
package net.caltavan.or_lib_mod.wearable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class WearableDisplaySlot extends Slot {
    private final WearableType expectedType;

    public WearableDisplaySlot(Container inventory, int index, int x, int y, WearableType expectedType) {
        super(inventory, index, x, y);
        this.expectedType = expectedType;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return WearableDisplayHelper.canDisplay(stack, expectedType);
    }

    @Override
    public int getMaxStackSize() {
        // Caps the slot at a single item, whatever the stack's own limit.
        return 1;
    }

    public Component getRestrictionText() {
        // Builds the text from the enum name, so BRACELET gives "Only bracelet".
        return Component.literal("Only " + expectedType.name().toLowerCase());
    }
}
