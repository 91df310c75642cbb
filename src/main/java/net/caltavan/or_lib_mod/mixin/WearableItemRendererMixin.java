/*
 * Swaps the model that ItemRenderer.render draws for items that have a held model override. The
 * method's BakedModel argument is replaced on entry, so all of render after that point uses the
 * substitute.
 */
package net.caltavan.or_lib_mod.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.caltavan.or_lib_mod.client.render.HeldModelOverrideRegistry;
import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemRenderer.class)
public abstract class WearableItemRendererMixin {
    @Shadow
    public abstract ItemModelShaper getItemModelShaper();

    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true)
    private BakedModel orlib$useWearableModelOverride(
            BakedModel original,
            ItemStack stack,
            ItemDisplayContext renderMode,
            boolean leftHanded,
            PoseStack matrices,
            MultiBufferSource vertexConsumers,
            int light,
            int overlay
    ) {
        if (stack.isEmpty()) {
            return original;
        }

        HeldModelOverrideRegistry.Override override = HeldModelOverrideRegistry.get(stack.getItem());
        // If there is no override, or its appliesTo rejects this display context, the caller's
        // model is kept.
        if (override == null || !override.appliesTo(renderMode)) {
            return original;
        }

        // The override model is looked up by id in the model manager. A null lookup falls back to
        // the original model, so render still receives the model it was given.
        var model = this.getItemModelShaper().getModelManager().getModel(override.modelId());
        return model != null ? model : original;
    }
}
