package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Canonical Trinkets-style render moves: each takes the pose from the player model's origin onto a
 * body part, following that part's pivot and rotation.
 */
public final class TrinketLikeTransforms {
    private TrinketLikeTransforms() {
    }

    public static void translateToFace(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity,
            float headYaw, float headPitch) {
        if (isCrouching(entity)) {
            matrices.translate(0.0F, 0.25F, 0.0F);
        }
        matrices.translate(model.head.x / 16.0F, model.head.y / 16.0F, model.head.z / 16.0F);
        matrices.mulPose(Axis.YP.rotationDegrees(headYaw));
        matrices.mulPose(Axis.XP.rotationDegrees(headPitch));
        // Just in front of the face.
        matrices.translate(0.0F, -0.25F, -0.3F);
    }

    public static void translateToChest(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity) {
        moveAlong(matrices, model.body, entity, 0.2F, 0.0F, 0.0F, 0.4F, -0.16F);
    }

    public static void translateToRightArm(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity) {
        moveAlong(matrices, model.rightArm, entity, 0.2F, 0.0F, -0.0625F, 0.625F, 0.0F);
    }

    public static void translateToLeftArm(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity) {
        moveAlong(matrices, model.leftArm, entity, 0.2F, 0.0F, 0.0625F, 0.625F, 0.0F);
    }

    public static void translateToRightLeg(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity) {
        moveAlong(matrices, model.rightLeg, entity, 0.0F, 0.25F, 0.0F, 0.75F, 0.0F);
    }

    public static void translateToLeftLeg(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity entity) {
        moveAlong(matrices, model.leftLeg, entity, 0.0F, 0.25F, 0.0F, 0.75F, 0.0F);
    }

    /**
     * Applies the crouch offset, moves onto the part's pivot with its rotation, then along the part
     * (down the arm to the hand, down the leg to the ankle).
     */
    private static void moveAlong(PoseStack matrices, ModelPart part, LivingEntity entity, float crouchY, float crouchZ,
            float x, float y, float z) {
        if (isCrouching(entity)) {
            matrices.translate(0.0F, crouchY, crouchZ);
        }
        part.translateAndRotate(matrices);
        matrices.translate(x, y, z);
    }

    private static boolean isCrouching(LivingEntity entity) {
        return entity.isCrouching() && !entity.isPassenger();
    }
}
