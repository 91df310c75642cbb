// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class Registries {
    private static final ResourceLocation ROOT = ResourceLocation.withDefaultNamespace("root");
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ROOT, ResourceLocation.withDefaultNamespace("item"));
    public static final ResourceKey<Registry<Attribute>> ATTRIBUTE = new ResourceKey<>(ROOT, ResourceLocation.withDefaultNamespace("attribute"));

    private Registries() {
    }
}
