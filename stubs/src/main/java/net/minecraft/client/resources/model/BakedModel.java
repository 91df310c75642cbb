// Stand-in for Minecraft's baked model: it knows only the id it was loaded from.
package net.minecraft.client.resources.model;

public record BakedModel(ModelResourceLocation id) {
}
