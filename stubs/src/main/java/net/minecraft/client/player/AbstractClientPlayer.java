// Stand-in for Minecraft's client player, with its skin.
package net.minecraft.client.player;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public PlayerSkin skin = new PlayerSkin(PlayerSkin.Model.WIDE);

    public PlayerSkin getSkin() {
        return skin;
    }
}
