// Stand-in for Minecraft's player skin: its arm model only.
package net.minecraft.client.resources;

public record PlayerSkin(Model model) {
    public enum Model {
        SLIM,
        WIDE
    }
}
