// Stand-in for the Accessories API's renderer registry.
package io.wispforest.accessories.api.client;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class AccessoriesRendererRegistry {
    private static final Map<Item, Supplier<AccessoryRenderer>> RENDERERS = new IdentityHashMap<>();

    private AccessoriesRendererRegistry() {
    }

    public static void registerRenderer(Item item, Supplier<AccessoryRenderer> renderer) {
        RENDERERS.put(item, renderer);
    }

    public static AccessoryRenderer getRenderer(Item item) {
        Supplier<AccessoryRenderer> renderer = RENDERERS.get(item);
        return renderer == null ? null : renderer.get();
    }
}
