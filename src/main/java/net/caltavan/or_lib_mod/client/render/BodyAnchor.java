/*
 * Lists the body points an accessory can be attached to. Each constant holds a lambda that moves
 * the pose stack onto that body part through TrinketLikeTransforms. SlotTransform calls apply
 * first and then adds its local offsets, so an anchor sets the base frame those offsets are
 * measured in.
 */
package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Canonical body anchors reutilizados por {@link SlotTransform}.
 */
public enum BodyAnchor {
    CHEST((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToChest(matrices, model, entity)),
    LEFT_LEG((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToLeftLeg(matrices, model, entity)),
    RIGHT_LEG((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToRightLeg(matrices, model, entity)),
    /**
     * Only the head anchor forwards headYaw and headPitch, so it follows the head's turn; the
     * other anchors ignore both values.
     */
    HEAD((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToFace(matrices, model, entity, headYaw, headPitch)),
    LEFT_ARM((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToLeftArm(matrices, model, entity)),
    RIGHT_ARM((matrices, model, entity, headYaw, headPitch) -> TrinketLikeTransforms.translateToRightArm(matrices, model, entity));

    private final AnchorTransformApplier applier;

    BodyAnchor(AnchorTransformApplier applier) {
        this.applier = applier;
    }

    /**
     * Mutates the given pose stack in place, so callers push before and pop after, as the
     * renderers do.
     */
    public void apply(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity player, float headYaw, float headPitch) {
        this.applier.apply(matrices, model, player, headYaw, headPitch);
    }

    @FunctionalInterface
    private interface AnchorTransformApplier {
        void apply(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity, float headYaw, float headPitch);
    }
}
