// Stand-in for Minecraft's humanoid model: its parts at the humanoid pivots.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

/**
 * Fixed pivots here; Minecraft takes parts from a root part.
 */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head = new ModelPart(0.0F, 0.0F, 0.0F);
    public final ModelPart body = new ModelPart(0.0F, 0.0F, 0.0F);
    public final ModelPart rightArm = new ModelPart(-5.0F, 2.0F, 0.0F);
    public final ModelPart leftArm = new ModelPart(5.0F, 2.0F, 0.0F);
    public final ModelPart rightLeg = new ModelPart(-1.9F, 12.0F, 0.0F);
    public final ModelPart leftLeg = new ModelPart(1.9F, 12.0F, 0.0F);
}
