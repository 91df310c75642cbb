// Stand-in for Minecraft's model id: a resource location and a variant.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String getVariant) {
    public static ModelResourceLocation inventory(ResourceLocation id) {
        return new ModelResourceLocation(id, "inventory");
    }

    @Override
    public String toString() {
        return id + "#" + getVariant;
    }
}
