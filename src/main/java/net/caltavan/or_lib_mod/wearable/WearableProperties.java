/*
 * Immutable settings for a wearable: a default slot name and a fixed list of attribute entries,
 * assembled through the nested Builder.
 */
package net.caltavan.or_lib_mod.wearable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class WearableProperties {
    private final String defaultTrinketSlot;
    private final List<WearableAttributeModifierData> modifiers;

    public WearableProperties(String defaultTrinketSlot, List<WearableAttributeModifierData> modifiers) {
        this.defaultTrinketSlot = defaultTrinketSlot;
        // List.copyOf makes the stored list immutable and throws an exception for a null list or
        // null entries.
        this.modifiers = List.copyOf(modifiers);
    }

    public String getDefaultTrinketSlot() {
        return defaultTrinketSlot;
    }

    /**
     * Returns the same value as getDefaultTrinketSlot under the accessory naming. Both builder
     * setters write this one field.
     */
    public String getDefaultAccessorySlot() {
        return defaultTrinketSlot;
    }

    public List<WearableAttributeModifierData> getModifiers() {
        return modifiers;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String defaultTrinketSlot;
        private final List<WearableAttributeModifierData> modifiers = new ArrayList<>();

        public Builder defaultTrinketSlot(String slot) {
            this.defaultTrinketSlot = slot;
            return this;
        }

        public Builder addAttribute(ResourceLocation attributeId, double amount, AttributeModifier.Operation operation) {
            this.modifiers.add(new WearableAttributeModifierData(attributeId, amount, operation));
            return this;
        }

        public Builder defaultAccessorySlot(String slot) {
            return this.defaultTrinketSlot(slot);
        }

        public WearableProperties build() {
            // build copies the builder's list, so later addAttribute calls do not change
            // properties already built. A slot that was never set stays null.
            return new WearableProperties(this.defaultTrinketSlot, List.copyOf(modifiers));
        }
    }
}
