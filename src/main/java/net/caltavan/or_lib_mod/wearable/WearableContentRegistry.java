/*
 * Records which wearable kind each item is, using a per-type list kept in registration order and a
 * per-item map. It also passes Accessory items on to AccessoriesAPI. getType prefers the type that
 * a WearableItem reports about itself.
 */
package net.caltavan.or_lib_mod.wearable;

import io.wispforest.accessories.api.AccessoriesAPI;
import io.wispforest.accessories.api.Accessory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

import org.jetbrains.annotations.Nullable;

public final class WearableContentRegistry {
    private static final EnumMap<WearableType, List<Item>> BY_TYPE = new EnumMap<>(WearableType.class);
    private static final Map<Item, WearableType> TYPE_BY_ITEM = new IdentityHashMap<>();

    private WearableContentRegistry() {
    }

    public static void register(WearableItem item) {
        register(item, item.getWearableType());
    }

    public static void register(Item item, WearableType type) {
        if (item == null) {
            throw new IllegalArgumentException("item");
        }
        if (type == null) {
            throw new IllegalArgumentException("type");
        }

        // Registering the same item twice adds a second list entry. Registering it under a new
        // type leaves it in the old list, while the map takes the new type.
        BY_TYPE.computeIfAbsent(type, t -> new ArrayList<>()).add(item);
        TYPE_BY_ITEM.put(item, type);

        if (item instanceof Accessory accessory) {
            AccessoriesAPI.registerAccessory(item, accessory);
        }
    }

    public static void registerAll(Iterable<? extends Item> items, WearableType type) {
        if (items == null) {
            throw new IllegalArgumentException("items");
        }
        // A null element throws partway through and leaves the earlier items registered. An empty
        // iterable returns without ever checking the type.
        for (Item item : items) {
            register(item, type);
        }
    }

    public static List<Item> getByType(WearableType type) {
        // The result is a read-only view of the live list, so it reflects registrations made
        // later. An unregistered or null type yields an empty list.
        return Collections.unmodifiableList(BY_TYPE.getOrDefault(type, List.of()));
    }

    public static List<Item> getRings() {
        return getByType(WearableType.RING);
    }

    public static List<Item> getNecklaces() {
        return getByType(WearableType.NECKLACE);
    }

    public static List<Item> getBelts() {
        return getByType(WearableType.BELT);
    }

    public static List<Item> getAnklets() {
        return getByType(WearableType.ANKLET);
    }

    public static List<Item> getBracelets() {
        return getByType(WearableType.BRACELET);
    }

    public static List<Item> getEarrings() {
        return getByType(WearableType.EARRING);
    }

    public static List<Item> getCrowns() {
        return getByType(WearableType.CROWN);
    }

    public static boolean isWearable(Item item) {
        return getType(item) != null;
    }

    public static boolean isOfType(Item item, WearableType type) {
        // A null type matches every non-wearable item, because getType returns null for those
        // items.
        return getType(item) == type;
    }

    @Nullable
    public static WearableType getType(Item item) {
        if (item instanceof WearableItem wearable) {
            return wearable.getWearableType();
        }
        return TYPE_BY_ITEM.get(item);
    }
}
