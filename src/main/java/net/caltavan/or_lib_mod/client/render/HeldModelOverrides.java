package net.caltavan.or_lib_mod.client.render;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Convenience para mods: registra overrides por defecto para tus items,
 * siguiendo la convención "item/<item>_3d".
 */
public final class HeldModelOverrides {
    private HeldModelOverrides() {}

    /**
     * Registra un override (sólo HEAD) apuntando a
     *   <mod_id>:item/<path_del_item>_3d
     * @param item Item ya obtenido con BuiltInRegistries.ITEM.get(id)
     * @param mod_id Namespace del modelo 3D
     */
    public static void registerDefault3dForItem(
            Item item,
            String mod_id
    ) {
        // The model is named from the item's registry path, so the item must already be
        // registered.
        ResourceLocation baseId = BuiltInRegistries.ITEM.getKey(item);

        // <mod_id>:item/<path>_3d
        ResourceLocation modelBaseId = ResourceLocation.fromNamespaceAndPath(
                mod_id,
                "item/" + baseId.getPath() + "_3d"
        );
        // The namespace comes from mod_id, not from the item: item mymod:ruby_ring with mod_id
        // mymod gives mymod:item/ruby_ring_3d#standalone.
        ModelResourceLocation modelId = new ModelResourceLocation(modelBaseId, "standalone");

        HeldModelOverrideRegistry.Override override = HeldModelOverrideRegistry.headOnly(modelId);


        // This must run before ModelEvent.RegisterAdditional, or the 3D model is never loaded.
        HeldModelOverrideRegistry.register(item, override);
    }

    /** Atajo para varios items de una tacada (mismo patrón por id). */
    public static void registerDefault3dForAll(
            Iterable<? extends Item> items,
            String mod_id
    ) {
        for (Item item : items) {
            registerDefault3dForItem(item, mod_id);
        }
    }
}
