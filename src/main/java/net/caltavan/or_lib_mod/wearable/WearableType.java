/*
 * The seven wearable kinds used by the registries, slot rules and display slots.
 */
package net.caltavan.or_lib_mod.wearable;

public enum WearableType {
    RING,
    NECKLACE,
    BELT,
    ANKLET,
    BRACELET,
    EARRING,
    CROWN
}
