/*
 * One attribute bonus as data: the attribute id, the amount and the operation, which WearableItem
 * turns into a modifier.
 */
package net.caltavan.or_lib_mod.wearable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record WearableAttributeModifierData(
        ResourceLocation attributeId,
        double amount,
        AttributeModifier.Operation operation
) {
}
