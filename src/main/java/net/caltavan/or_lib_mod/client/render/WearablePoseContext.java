/*
 * Captures an entity's pose flags and, for client players, whether the skin uses slim arms.
 * Renderers read this one immutable value instead of querying the entity again and again.
 */
package net.caltavan.or_lib_mod.client.render;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.LivingEntity;

public record WearablePoseContext(
        boolean sneaking,
        boolean swimming,
        boolean sleeping,
        boolean riding,
        boolean fallFlying,
        boolean slimArms
) {
    public static WearablePoseContext from(LivingEntity entity) {
        boolean slim = false;
        // Only client-side players have a skin to inspect, so every other entity reports slimArms
        // as false.
        if (entity instanceof AbstractClientPlayer player) {
            slim = player.getSkin().model() == PlayerSkin.Model.SLIM;
        }
        return new WearablePoseContext(
                entity.isCrouching(),
                entity.isSwimming(),
                entity.isSleeping(),
                entity.isPassenger(),
                entity.isFallFlying(),
                slim
        );
    }
}
