// Stand-in for Minecraft's built-in registries, with a few vanilla attributes.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    /**
     * Starts empty, unlike Minecraft, whose bootstrap fills it with every vanilla item.
     */
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>();

    static {
        Registry.register(ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic.armor"), new Attribute());
        Registry.register(ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic.max_health"), new Attribute());
    }

    private BuiltInRegistries() {
    }
}
