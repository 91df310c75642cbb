// Stand-in for Minecraft's buffer source; nothing is drawn into it.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
