/*
 * Decides whether a wearable kind may sit in an Accessories slot by matching the slot's name
 * against a fixed set of names for each kind.
 */
package net.caltavan.or_lib_mod.wearable;

import io.wispforest.accessories.api.slot.SlotReference;

public final class WearableSlotRestrictions {
    private WearableSlotRestrictions() {
    }

    public static boolean isAllowed(WearableType type, SlotReference slotReference) {
        if (type == null || slotReference == null) {
            return false;
        }

        String name = slotReference.slotName();
        // A null or empty slot name falls back to the name of the slot's type.
        if (name == null || name.isEmpty()) {
            name = slotReference.type().name();
        }

        // Names are compared exactly and case-sensitively. For example, a RING accepts ring, hand
        // and offhand, but not Ring.
        return switch (type) {
            case RING -> "ring".equals(name) || "hand".equals(name) || "offhand".equals(name);
            case BRACELET -> "wrist".equals(name) || "hand".equals(name) || "offhand".equals(name);
            case NECKLACE -> "necklace".equals(name);
            case BELT -> "belt".equals(name);
            case ANKLET -> "anklet".equals(name) || "shoes".equals(name);
            case EARRING -> "face".equals(name) || "ear".equals(name);
            case CROWN -> "hat".equals(name) || "crown".equals(name);
        };
    }
}
