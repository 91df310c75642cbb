/*
 * Accessory item that carries a WearableType and WearableProperties. Whenever Accessories asks for
 * its dynamic modifiers, it turns the attribute entries in its properties into stackable
 * modifiers.
 */
package net.caltavan.or_lib_mod.wearable;

import io.wispforest.accessories.api.AccessoriesAPI;
import io.wispforest.accessories.api.AccessoryItem;
import io.wispforest.accessories.api.attributes.AccessoryAttributeBuilder;
import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WearableItem extends AccessoryItem {
    private final WearableType type;
    private final WearableProperties properties;

    public WearableItem(Item.Properties settings, WearableType type, WearableProperties properties) {
        super(settings);
        this.type = type;
        this.properties = properties;
        // Registration happens in the constructor, so every instance is known to AccessoriesAPI
        // even before it enters the item registry.
        AccessoriesAPI.registerAccessory(this, this);
    }

    /**
     * Older name for getWearableType, returning the same field.
     */
    @Deprecated(forRemoval = false)
    public WearableType getType() {
        return type;
    }

    public WearableType getWearableType() {
        return type;
    }

    public WearableProperties getProperties() {
        return properties;
    }

    @Override
    public void getDynamicModifiers(ItemStack stack, SlotReference slot, AccessoryAttributeBuilder builder) {
        for (WearableAttributeModifierData data : properties.getModifiers()) {
            ResourceKey<Attribute> attributeKey = ResourceKey.create(Registries.ATTRIBUTE, data.attributeId());
            // Ids that are not found in the built-in attribute registry are skipped without an
            // error, so a mistyped id silently drops that bonus.
            Holder<Attribute> attribute = BuiltInRegistries.ATTRIBUTE.getHolder(attributeKey).orElse(null);
            if (attribute == null) {
                continue;
            }
            // For the attribute minecraft:max_health, this joins attribute, the slot path,
            // minecraft and max_health with slashes under or_lib_mod. The id therefore varies with
            // the slot, and two entries for the same attribute share one id.
            String modifierPath = String.join(
                    "/",
                    "attribute",
                    AccessoryAttributeBuilder.createSlotPath(slot),
                    data.attributeId().getNamespace(),
                    data.attributeId().getPath()
            );
            ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath(
                    "or_lib_mod",
                    modifierPath
            );
            builder.addStackable(
                    attribute,
                    modifierId,
                    data.amount(),
                    data.operation()
            );
        }
    }
}
