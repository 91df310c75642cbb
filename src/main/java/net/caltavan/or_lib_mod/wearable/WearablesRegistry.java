/*
 * Creates and registers wearable items in one step for each kind. Each public method fixes the
 * WearableType and delegates to one shared routine. That routine builds the WearableItem, puts it
 * in the game's item registry under the given id and records it in WearableContentRegistry.
 */
package net.caltavan.or_lib_mod.wearable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class WearablesRegistry {
    private WearablesRegistry() {
    }

    public static WearableItem registerRing(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.RING, id, settings, properties);
    }

    public static WearableItem registerNecklace(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.NECKLACE, id, settings, properties);
    }

    public static WearableItem registerBelt(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.BELT, id, settings, properties);
    }

    public static WearableItem registerAnklet(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.ANKLET, id, settings, properties);
    }

    public static WearableItem registerBracelet(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.BRACELET, id, settings, properties);
    }

    public static WearableItem registerEarring(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.EARRING, id, settings, properties);
    }

    public static WearableItem registerCrown(ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        return registerWearable(WearableType.CROWN, id, settings, properties);
    }

    /**
     * The constructor has already registered the item with AccessoriesAPI before the game registry
     * binds the id. The render bootstrap's registerFromRegistry sees the item only if it is called
     * after this method.
     */
    private static WearableItem registerWearable(WearableType type, ResourceLocation id, Item.Properties settings, WearableProperties properties) {
        WearableItem item = new WearableItem(settings, type, properties);
        Registry.register(BuiltInRegistries.ITEM, id, item);
        WearableContentRegistry.register(item);
        // Returns the same instance that was registered, so callers can keep it as their reference
        // to the item.
        return item;
    }
}
