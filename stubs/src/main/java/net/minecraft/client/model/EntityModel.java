// Stand-in for Minecraft's entity model.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public abstract class EntityModel<T extends LivingEntity> {
}
