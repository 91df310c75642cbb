// Stand-in for Minecraft's living entity: the pose state is set by its fields.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity {
    public boolean crouching;
    public boolean swimming;
    public boolean sleeping;
    public boolean passenger;
    public boolean fallFlying;
    /**
     * Each entity gets a fresh empty level, not a shared world.
     */
    private final Level level = new Level();

    public boolean isCrouching() {
        return crouching;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public boolean isPassenger() {
        return passenger;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public Level level() {
        return level;
    }
}
