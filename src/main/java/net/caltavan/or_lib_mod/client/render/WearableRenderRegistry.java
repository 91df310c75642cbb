/*
 * Binds items to Accessories renderers. A fixed SlotTransform or a SlotTransformProvider is
 * wrapped in a SimpleWearableRenderer, while the legacy ring path reuses one shared renderer
 * instance.
 */
package net.caltavan.or_lib_mod.client.render;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import java.util.Objects;

import net.minecraft.world.item.Item;

public final class WearableRenderRegistry {
    private WearableRenderRegistry() {
    }

    public static void register(Item item, SlotTransform transform) {
        // These null checks run before registration, so a bad argument fails here instead of
        // later, when the supplier runs.
        Objects.requireNonNull(item, "item");
        Objects.requireNonNull(transform, "transform");
        AccessoriesRendererRegistry.registerRenderer(item, () -> new SimpleWearableRenderer(transform));
    }

    public static void register(Item item, SlotTransformProvider provider) {
        Objects.requireNonNull(item, "item");
        Objects.requireNonNull(provider, "provider");
        AccessoriesRendererRegistry.registerRenderer(item, () -> new SimpleWearableRenderer(provider));
    }

    public static void registerLegacyRing(Item item) {
        Objects.requireNonNull(item, "item");
        AccessoriesRendererRegistry.registerRenderer(item, () -> LegacyRingRenderer.INSTANCE);
    }
}
