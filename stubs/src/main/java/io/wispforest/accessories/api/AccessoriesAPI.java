// Stand-in for the Accessories API's accessory registry.
package io.wispforest.accessories.api;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class AccessoriesAPI {
    private static final Map<Item, Accessory> ACCESSORIES = new IdentityHashMap<>();

    private AccessoriesAPI() {
    }

    public static void registerAccessory(Item item, Accessory accessory) {
        ACCESSORIES.put(item, accessory);
    }

    public static Accessory getAccessory(Item item) {
        return ACCESSORIES.get(item);
    }
}
