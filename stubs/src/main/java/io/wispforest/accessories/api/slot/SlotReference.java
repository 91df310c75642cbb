// Stand-in for the Accessories API's reference to one accessory slot of an entity.
package io.wispforest.accessories.api.slot;

import net.minecraft.world.entity.LivingEntity;

public record SlotReference(LivingEntity entity, String slotName, int slot, SlotType type) {
}
