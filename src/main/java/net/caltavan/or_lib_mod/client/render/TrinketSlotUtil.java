package net.caltavan.or_lib_mod.client.render;

import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.world.InteractionHand;

/**
 * Helpers para facilitar a definição da mão/slot utilizada por uma trinket.
 */
public final class TrinketSlotUtil {
    private TrinketSlotUtil() {
    }

    /**
     * Infere qual mão deve ser usada para uma trinket considerando o nome do slot.
     * Gabinetes de mão direita usam {@link InteractionHand#MAIN_HAND} e os de mão esquerda usam {@link InteractionHand#OFF_HAND}.
     *
     * @param slotReference referência do slot da trinket
     * @return mão apropriada para renderização
     */
    public static InteractionHand inferHand(SlotReference slotReference) {
        // A null reference resolves to the main hand instead of failing.
        if (slotReference == null) {
            return InteractionHand.MAIN_HAND;
        }

        String slotName = slotReference.slotName();
        // Only the exact name "offhand" is checked here. Any other name falls through to the index
        // rule.
        if ("offhand".equals(slotName)) {
            return InteractionHand.OFF_HAND;
        }

        // Fallback baseado em índice: slots pares = direita, ímpares = esquerda
        int slotIndex = slotReference.slot();
        // Slots 0, 2, 4 give MAIN_HAND and 1, 3 give OFF_HAND. A negative odd index leaves
        // remainder -1, so it also gives OFF_HAND.
        return (slotIndex % 2 == 0) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
    }
}
