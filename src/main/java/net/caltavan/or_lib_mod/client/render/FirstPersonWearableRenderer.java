package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import io.wispforest.accessories.api.slot.SlotReference;

import net.caltavan.or_lib_mod.wearable.WearableContentRegistry;
import net.caltavan.or_lib_mod.wearable.WearableSlotRestrictions;
import net.caltavan.or_lib_mod.wearable.WearableType;
import net.minecraft.client.Minecraft;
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
 * Renders wearable accessories (like rings) on the player's hands
 * when viewing in first person.
 */
public final class FirstPersonWearableRenderer {

    private FirstPersonWearableRenderer() {
    }

    /**
     * Renders a wearable accessory on the player's hand in first person.
     * 
     * @param matrices       The pose stack for transformations
     * @param vertexConsumers The vertex consumer provider
     * @param light          The packed light value
     * @param player         The client player
     * @param arm            Which arm to render on
     * @param stack          The item stack to render
     * @param slotReference  The slot reference for this item
     */
    public static void renderHandWearable(PoseStack matrices, MultiBufferSource vertexConsumers, int light,
            AbstractClientPlayer player, HumanoidArm arm, ItemStack stack, SlotReference slotReference) {
        // The stack must be non-null; only the player is null-checked.
        if (player == null || player.isSpectator() || stack.isEmpty()) {
            return;
        }

        // Items with no registered type are skipped, as are all types other than RING and
        // BRACELET.
        WearableType type = WearableContentRegistry.getType(stack.getItem());
        if (type == null || !isHandOrArmType(type)) {
            return;
        }

        if (!WearableSlotRestrictions.isAllowed(type, slotReference)) {
            return;
        }

        // Check if we should render on this arm
        if (!matchesArm(player, slotReference, arm)) {
            return;
        }

        // resolveTransform returns null only for types already rejected above.
        SlotTransform transform = resolveTransform(stack, slotReference, player, type, arm);
        if (transform == null) {
            return;
        }

        // If there's an item in this hand, don't render the wearable
        if (hasItemInArm(player, arm)) {
            return;
        }

        renderWearable(matrices, vertexConsumers, light, player, stack, transform, arm, type);
    }

    private static boolean isHandOrArmType(WearableType type) {
        return type == WearableType.RING || type == WearableType.BRACELET;
    }

    /**
     * Converts the slot's hand to an arm through the player's handedness: for a left-handed player
     * MAIN_HAND is the LEFT arm.
     */
    private static boolean matchesArm(AbstractClientPlayer player, SlotReference slotReference, HumanoidArm arm) {
        InteractionHand hand = TrinketSlotUtil.inferHand(slotReference);
        HumanoidArm handArm = hand == InteractionHand.MAIN_HAND
                ? player.getMainArm()
                : player.getMainArm().getOpposite();
        return arm == handArm;
    }

    /**
     * Uses the same handedness mapping as matchesArm, but applied to held items.
     */
    private static boolean hasItemInArm(AbstractClientPlayer player, HumanoidArm arm) {
        boolean isMainArm = player.getMainArm() == arm;
        ItemStack held = isMainArm ? player.getMainHandItem() : player.getOffhandItem();
        return !held.isEmpty();
    }

    private static SlotTransform resolveTransform(ItemStack stack, SlotReference slotReference, LivingEntity player,
            WearableType type, HumanoidArm arm) {
        if (type == WearableType.RING) {
            return DefaultWearableTransformProviders.RING_BY_TRINKET_HAND.resolve(stack, slotReference, player);
        }
        if (type == WearableType.BRACELET) {
            return arm == HumanoidArm.RIGHT
                    ? SlotTransforms.BRACELET_RIGHT
                    : SlotTransforms.BRACELET_LEFT;
        }
        return null;
    }

    private static void renderWearable(PoseStack matrices, MultiBufferSource vertexConsumers, int light,
            AbstractClientPlayer player, ItemStack stack, SlotTransform transform, HumanoidArm arm,
            WearableType type) {
        // The push/pop pair keeps the offset and item transforms out of the caller's pose stack.
        matrices.pushPose();

        // Apply first-person hand offset
        applyFirstPersonOffset(matrices, arm, type, transform);

        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        // A fixed seed of 0 picks the same model every frame.
        BakedModel model = itemRenderer.getModel(stack, player.level(), player, 0);

        boolean leftHanded = arm == HumanoidArm.LEFT;
        // The HEAD display context applies the item's head display transforms; leftHanded mirrors
        // them for the left arm.
        itemRenderer.render(stack, ItemDisplayContext.HEAD, leftHanded, matrices, vertexConsumers, light,
                OverlayTexture.NO_OVERLAY, model);

        matrices.popPose();
    }

    private static void applyFirstPersonOffset(PoseStack matrices, HumanoidArm arm, WearableType type,
            SlotTransform transform) {
        // dir mirrors the X offset, so the right arm gets -0.08 and the left arm +0.08.
        float dir = arm == HumanoidArm.RIGHT ? -1.0f : 1.0f;

        // Base offset to position the accessory on the hand in first person
        float tx = 0.08f * dir;
        float ty = -0.10f;
        float tz = 0.15f;

        if (type == WearableType.BRACELET) {
            ty += 0.01f; // Slightly shifted for bracelets
        }

        // Apply the transform's offsets with a dampening factor for first person
        float damp = 1.0f;
        // With damp at 1.0 the slot offsets add unchanged: translateX 0.1 on the right arm gives
        // -0.08 + 0.1 = 0.02.
        matrices.translate(
                tx + transform.translateX() * damp,
                ty + transform.translateY() * damp,
                tz + transform.translateZ() * damp);

        // Scale is applied in first person
        float scaleBoost = 1.0f;
        // Scaling comes after the translation, so it leaves the offset above unscaled but scales
        // the model and its rotations.
        matrices.scale(
                transform.scaleX() * scaleBoost,
                transform.scaleY() * scaleBoost,
                transform.scaleZ() * scaleBoost);

        // Apply rotations
        if (transform.rotateXDeg() != 0.0f) {
            matrices.mulPose(Axis.XP.rotationDegrees(transform.rotateXDeg()));
        }
        if (transform.rotateYDeg() != 0.0f) {
            matrices.mulPose(Axis.YP.rotationDegrees(transform.rotateYDeg()));
        }
        if (transform.rotateZDeg() != 0.0f) {
            matrices.mulPose(Axis.ZP.rotationDegrees(transform.rotateZDeg()));
        }
    }
}
