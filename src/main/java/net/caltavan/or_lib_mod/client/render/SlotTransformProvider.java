package net.caltavan.or_lib_mod.client.render;

import io.wispforest.accessories.api.slot.SlotReference;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Resuelve un {@link SlotTransform} en tiempo de ejecución tomando como entrada el stack
 * renderizado, la referencia del slot y la entidad viva.
 */
@FunctionalInterface
public interface SlotTransformProvider {

    /**
     * May return null. The first-person renderer then skips drawing, while SimpleWearableRenderer
     * draws without a transform.
     */
    SlotTransform resolve(ItemStack stack, SlotReference slotReference, LivingEntity entity);

    /**
     * Variante con contexto postural; por defecto lo ignora.
     */
    default SlotTransform resolve(ItemStack stack, SlotReference slotReference, LivingEntity entity, WearablePoseContext poseContext) {
        return resolve(stack, slotReference, entity);
    }
}
