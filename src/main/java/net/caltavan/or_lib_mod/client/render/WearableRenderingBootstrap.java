/*
 * Gives each necklace and ring both a held 3D model override and a wearable renderer in one call.
 * The items come either from lists the caller supplies or from WearableContentRegistry. Necklaces
 * get the fixed necklace preset, and rings get the per-hand ring provider.
 */
package net.caltavan.or_lib_mod.client.render;

import net.caltavan.or_lib_mod.wearable.WearableContentRegistry;
import net.caltavan.or_lib_mod.wearable.WearableType;
import net.minecraft.world.item.Item;

/**
 * Utility helpers to register the built-in wearable renderers/models with reduced boilerplate for consumers.
 */
public final class WearableRenderingBootstrap {
    private WearableRenderingBootstrap() {
    }

    public static void registerDefaultWearables(
            String modId,
            Iterable<? extends Item> necklaces,
            Iterable<? extends Item> rings
    ) {
        registerNecklaces(modId, necklaces);
        registerRings(modId, rings);
    }

    /**
     * Reads WearableContentRegistry at the moment of the call, so only items registered there
     * beforehand get renderers.
     */
    public static void registerFromRegistry(String modId) {
        registerNecklaces(modId, WearableContentRegistry.getByType(
            WearableType.NECKLACE));
        registerRings(modId, WearableContentRegistry.getByType(
            WearableType.RING));
    }

    /**
     * A null iterable throws at the loop, and an empty one registers nothing.
     */
    public static void registerNecklaces(String modId, Iterable<? extends Item> necklaces) {
        for (Item necklace : necklaces) {
            HeldModelOverrides.registerDefault3dForItem(necklace, modId);
            WearableRenderRegistry.register(necklace, SlotTransforms.NECKLACE_DEFAULT);
        }
    }

    public static void registerRings(String modId, Iterable<? extends Item> rings) {
        for (Item ring : rings) {
            HeldModelOverrides.registerDefault3dForItem(ring, modId);
            WearableRenderRegistry.register(ring, DefaultWearableTransformProviders.RING_BY_TRINKET_HAND);
        }
    }
}
