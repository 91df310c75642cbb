/*
 * Accessories renderer that draws a ring on a player's arm with fixed Trinkets-style offsets
 * instead of a SlotTransform. In third person, render picks the arm from the slot's inferred hand,
 * anchors to that arm, applies a mirrored 0.4 scale and a side-specific offset, then draws the
 * stack with the HEAD display context. shouldRenderInFirstPerson accepts only ring-type stacks,
 * and renderOnFirstPerson hands drawing to FirstPersonWearableRenderer. The single INSTANCE holds
 * no state.
 */
package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoryRenderer;
import io.wispforest.accessories.api.slot.SlotReference;

import net.caltavan.or_lib_mod.wearable.WearableContentRegistry;
import net.caltavan.or_lib_mod.wearable.WearableType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renderer de compatibilidad que replica la lógica canónica basada en Trinkets.
 * Úsalo cuando todavía quieras desplegar accesorios de Accessories con animaciones de Trinkets.
 */
/*package internal*/ final class LegacyRingRenderer implements AccessoryRenderer {
    /**
     * Stateless, so one instance serves every ring, and the private constructor keeps it the only
     * one.
     */
    static final LegacyRingRenderer INSTANCE = new LegacyRingRenderer();

    private LegacyRingRenderer() {
    }

    @Override
    public <M extends LivingEntity> void render(ItemStack stack, SlotReference slotReference, PoseStack matrices,
                                                EntityModel<M> contextModel, MultiBufferSource vertexConsumers,
                                                int light, float limbAngle, float limbDistance, float tickDelta,
                                                float animationProgress, float headYaw, float headPitch) {
        LivingEntity entity = slotReference.entity();
        // Non-player entities and non-humanoid models are skipped, because the arm helpers take a
        // HumanoidModel.
        if (!(entity instanceof AbstractClientPlayer player) || !(contextModel instanceof HumanoidModel<?> rawModel)) {
            return;
        }

        // Unchecked cast that only narrows the wildcard model to the player type the arm helpers
        // accept. It is not verified at runtime.
        @SuppressWarnings("unchecked")
        HumanoidModel<AbstractClientPlayer> playerModel = (HumanoidModel<AbstractClientPlayer>) rawModel;

        // Push and pop isolate the anchor, scale and offset, so the caller's pose stack is
        // unchanged after the ring is drawn.
        matrices.pushPose();
        // MAIN_HAND always selects the right arm, and every other result selects the left arm.
        if (TrinketSlotUtil.inferHand(slotReference) == InteractionHand.MAIN_HAND) {
            renderOnHand(matrices, vertexConsumers, light, stack, player, playerModel, true);
        } else {
            renderOnHand(matrices, vertexConsumers, light, stack, player, playerModel, false);
        }
        matrices.popPose();
    }

    private static void renderOnHand(PoseStack matrices, MultiBufferSource vertexConsumers, int light, ItemStack stack,
                                     AbstractClientPlayer player, HumanoidModel<AbstractClientPlayer> playerModel,
                                     boolean mainHand) {
        if (mainHand) {
            TrinketLikeTransforms.translateToRightArm(matrices, playerModel, player);
            // Mirrors X and Y and shrinks the model to 40%. Because the translate comes after the
            // scale, its values are in scaled units: Y 0.6 becomes -0.24 and X -0.25 becomes 0.1
            // in the arm's frame.
            matrices.scale(-0.4f, -0.4f, 0.4f);
            matrices.translate(-0.25f, 0.6f, -0.25f);
        } else {
            TrinketLikeTransforms.translateToLeftArm(matrices, playerModel, player);
            matrices.scale(-0.4f, -0.4f, 0.4f);
            // Same scale as the right arm with the X sign reversed, so 0.25 becomes -0.1 and the
            // ring sits mirrored on the left side.
            matrices.translate(0.25f, 0.6f, -0.25f);
        }

        ItemRenderer renderer = Minecraft.getInstance().getItemRenderer();
        BakedModel model = renderer.getModel(stack, player.level(), player, 0);
        // Both arms use the HEAD display context with leftHand false, so the item model's head
        // transforms apply either way.
        renderer.render(stack, ItemDisplayContext.HEAD, false, matrices, vertexConsumers, light, OverlayTexture.NO_OVERLAY, model);
    }
    @Override
    public boolean shouldRenderInFirstPerson(HumanoidArm arm, ItemStack stack, SlotReference slotReference) {
        // getType can return null for unregistered items. Null never equals RING, so such stacks
        // are not drawn in first person.
        WearableType type = WearableContentRegistry.getType(stack.getItem());
        // Only render rings
        return type == WearableType.RING;
    }

    @Override
    public <M extends LivingEntity> void renderOnFirstPerson(HumanoidArm arm, ItemStack stack, SlotReference slotReference,
                                                             PoseStack matrices, EntityModel<M> contextModel,
                                                             MultiBufferSource buffers, int light) {
        // Only filters for a client player, because FirstPersonWearableRenderer repeats its own
        // type, slot and arm checks.
        if (!(slotReference.entity() instanceof AbstractClientPlayer player)) {
            return;
        }

        FirstPersonWearableRenderer.renderHandWearable(matrices, buffers, light, player, arm, stack, slotReference);
    }
}
