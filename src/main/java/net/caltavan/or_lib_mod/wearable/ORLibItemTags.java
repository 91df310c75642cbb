/*
 * Declares item tag keys under the or_lib_mod namespace, one for each wearable kind, for code that
 * matches items by tag membership.
 */
package net.caltavan.or_lib_mod.wearable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ORLibItemTags {
    /**
     * A TagKey only names a tag, and the items it holds come from item tag data loaded by the
     * game. For example, this key resolves to or_lib_mod:rings.
     */
    public static final TagKey<Item> RINGS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "rings"));
    public static final TagKey<Item> NECKLACES = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "necklaces"));
    public static final TagKey<Item> BELTS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "belts"));
    public static final TagKey<Item> ANKLETS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "anklets"));
    public static final TagKey<Item> BRACELETS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "bracelets"));
    /**
     * Earrings and crowns follow the same pattern, so each of the seven WearableType values has
     * exactly one tag here.
     */
    public static final TagKey<Item> EARRINGS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "earrings"));
    public static final TagKey<Item> CROWNS = TagKey.create(Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("or_lib_mod", "crowns"));

    private ORLibItemTags() {
    }
}
