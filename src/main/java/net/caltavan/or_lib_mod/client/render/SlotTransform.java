package net.caltavan.or_lib_mod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Objects;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

/**
 * Representa la información necesaria para desplazar un accesorio en un espacio 3D.
 * Los valores de desplazamiento y escala viven en el sistema local del ancla, mientras
 * que el ancla define la base canónica de Trinkets (entre otras).
 */
public record SlotTransform(
        BodyAnchor anchor,
        float scaleX,
        float scaleY,
        float scaleZ,
        float translateX,
        float translateY,
        float translateZ,
        float rotateXDeg,
        float rotateYDeg,
        float rotateZDeg
) {

    /**
     * Only the anchor is checked; a zero scale is accepted and flattens the item.
     */
    public SlotTransform {
        Objects.requireNonNull(anchor, "anchor");
    }

    /**
     * Aplica el ancla seguida del bloque local. Úsalo para renderers que consumen el modelo
     * humanoide (por ejemplo los que reutilizan las rutinas de Trinkets).
     */
    public void apply(PoseStack matrices, HumanoidModel<? extends LivingEntity> model, LivingEntity player,
            float headYaw, float headPitch) {
        this.anchor.apply(matrices, model, player, headYaw, headPitch);
        applyLocal(matrices);
    }

    /**
     * Aplica sólo las transformaciones locales (escala, traslación y rotación).
     */
    public void applyLocal(PoseStack matrices) {
        // Scale runs before translate, so offsets are in scaled units: scale 0.5 with translateY 1
        // moves 0.5. FirstPersonWearableRenderer translates first, so the same record lands
        // differently there.
        matrices.scale(scaleX, scaleY, scaleZ);
        matrices.translate(translateX, translateY, translateZ);
        if (rotateXDeg != 0.0f) {
            matrices.mulPose(Axis.XP.rotationDegrees(rotateXDeg));
        }
        if (rotateYDeg != 0.0f) {
            matrices.mulPose(Axis.YP.rotationDegrees(rotateYDeg));
        }
        if (rotateZDeg != 0.0f) {
            matrices.mulPose(Axis.ZP.rotationDegrees(rotateZDeg));
        }
    }
}
