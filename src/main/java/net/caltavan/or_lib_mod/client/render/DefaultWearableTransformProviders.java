package net.caltavan.or_lib_mod.client.render;

import net.minecraft.world.InteractionHand;

/**
 * Providers por defecto.
 */
public final class DefaultWearableTransformProviders {

    private DefaultWearableTransformProviders() {
    }

    /**
     * Elige el transform del anillo según la mano del slot.
     */
    public static final SlotTransformProvider RING_BY_TRINKET_HAND = (stack, slotReference, entity) -> {
        // Any hand other than OFF_HAND, MAIN_HAND included, gets the right-ring transform.
        InteractionHand hand = TrinketSlotUtil.inferHand(slotReference);
        return hand == InteractionHand.OFF_HAND ? SlotTransforms.RING_LEFT : SlotTransforms.RING_RIGHT;
    };
}
