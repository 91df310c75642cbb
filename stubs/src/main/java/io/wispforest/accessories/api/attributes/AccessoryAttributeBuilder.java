// Stand-in for the Accessories API's attribute builder: it keeps the modifiers it is given.
package io.wispforest.accessories.api.attributes;

import io.wispforest.accessories.api.slot.SlotReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class AccessoryAttributeBuilder {
    public final List<Map.Entry<Holder<Attribute>, AttributeModifier>> stackable = new ArrayList<>();

    public static String createSlotPath(SlotReference reference) {
        return reference.slotName() + "/" + reference.slot();
    }

    public void addStackable(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        stackable.add(Map.entry(attribute, new AttributeModifier(id, amount, operation)));
    }
}
