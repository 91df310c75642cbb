// Stand-in for the Accessories API's accessory behaviour.
package io.wispforest.accessories.api;

import io.wispforest.accessories.api.attributes.AccessoryAttributeBuilder;
import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.world.item.ItemStack;

public interface Accessory {
    default void getDynamicModifiers(ItemStack stack, SlotReference reference, AccessoryAttributeBuilder builder) {
    }
}
