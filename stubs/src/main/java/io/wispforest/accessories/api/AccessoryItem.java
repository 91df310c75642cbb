// Stand-in for the Accessories API's accessory item.
package io.wispforest.accessories.api;

import net.minecraft.world.item.Item;

public class AccessoryItem extends Item implements Accessory {
    public AccessoryItem(Item.Properties properties) {
        super(properties);
    }
}
