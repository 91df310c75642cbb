/*
 * Generic Accessories renderer that places an item through a SlotTransform resolved each frame
 * from a provider. In third person, render builds a pose context from the entity and drops stacks
 * whose wearable type is barred from the slot. It then applies the resolved transform (anchor,
 * then local offsets) and draws the item with the HEAD display context. Rings and bracelets are
 * also drawn in first person through FirstPersonWearableRenderer.
 */
package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoryRenderer;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.Objects;

import net.caltavan.or_lib_mod.wearable.WearableContentRegistry;
import net.caltavan.or_lib_mod.wearable.WearableSlotRestrictions;
import net.caltavan.or_lib_mod.wearable.WearableType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renderer declarativo y reutilizable para accesorios que se colocan mediante un transform
 * respecto a un ancla.
 */
public class SimpleWearableRenderer implements AccessoryRenderer {

    private final SlotTransformProvider provider;

    public SimpleWearableRenderer(SlotTransform transform) {
        // Wraps a fixed transform as a provider that ignores every input and always returns that
        // transform.
        this((stack, slotRef, entity) -> transform);
    }

    public SimpleWearableRenderer(SlotTransformProvider provider) {
        // Null is rejected here, so render never needs to check the provider.
        this.provider = Objects.requireNonNull(provider, "provider");
    }

    @Override
    public <M extends LivingEntity> void render(ItemStack stack, SlotReference slotReference, PoseStack matrices,
            EntityModel<M> contextModel, MultiBufferSource vertexConsumers, int light, float limbAngle,
            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {

        LivingEntity entity = slotReference.entity();

        matrices.pushPose();
        // With a non-humanoid model, no anchor or transform is applied, and the item is drawn at
        // the pose stack's current origin.
        if (contextModel instanceof HumanoidModel<?> playerModel) {
            WearablePoseContext poseContext = WearablePoseContext.from(entity);
            WearableType type = WearableContentRegistry.getType(stack.getItem());
            // Items with no registered type skip the slot-restriction check and are still drawn.
            if (type != null && !WearableSlotRestrictions.isAllowed(type, slotReference)) {
                // The pose must be popped before this early return to keep the push and pop
                // balanced for the caller's pose stack.
                matrices.popPose();
                return;
            }

            // Calls the four-argument resolve, which by default forwards to the three-argument
            // form, so simple providers can ignore the pose context.
            SlotTransform transform = provider.resolve(stack, slotReference, entity, poseContext);
            // A null result skips positioning, but the item is still drawn at the current pose.
            if (transform != null) {
                transform.apply(matrices, playerModel, entity, headYaw, headPitch);
            }
        }

        ItemRenderer renderer = Minecraft.getInstance().getItemRenderer();
        BakedModel model = renderer.getModel(stack, entity.level(), entity, 0);
        renderer.render(stack, ItemDisplayContext.HEAD, false, matrices, vertexConsumers, light,
                OverlayTexture.NO_OVERLAY, model);

        matrices.popPose();
    }

    @Override
    public boolean shouldRenderInFirstPerson(HumanoidArm arm, ItemStack stack, SlotReference slotReference) {
        WearableType type = WearableContentRegistry.getType(stack.getItem());
        // Any other type, and null for unregistered items, yields false, so only rings and
        // bracelets are drawn in first person.
        return type == WearableType.RING || type == WearableType.BRACELET;
    }

    @Override
    public <M extends LivingEntity> void renderOnFirstPerson(HumanoidArm arm, ItemStack stack,
            SlotReference slotReference, PoseStack matrices, EntityModel<M> contextModel,
            MultiBufferSource buffers, int light) {
        // Only client players are passed on, and FirstPersonWearableRenderer does its own type,
        // slot and arm filtering.
        if (!(slotReference.entity() instanceof AbstractClientPlayer player)) {
            return;
        }
        FirstPersonWearableRenderer.renderHandWearable(matrices, buffers, light, player, arm, stack, slotReference);
    }
}
