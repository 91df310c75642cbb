/*
 * Covers the item side of wearables: the seven typed registration helpers, lookups and argument
 * checks in the content registry, attribute modifiers built per slot, the slot names each type may
 * occupy, and the display slot. Registrations write into static game, Accessories and content
 * registries that outlive each test. For that reason ids are kept unique per type, and the
 * duplicate check reuses an id taken earlier in the same test.
 */
package net.caltavan.or_lib_mod.wearable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.wispforest.accessories.api.AccessoriesAPI;
import io.wispforest.accessories.api.Accessory;
import io.wispforest.accessories.api.attributes.AccessoryAttributeBuilder;
import io.wispforest.accessories.api.slot.SlotReference;
import io.wispforest.accessories.api.slot.SlotType;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class WearablesTest {
    private static final WearableProperties NO_MODIFIERS = WearableProperties.builder().build();

    /**
     * This shape matches every WearablesRegistry register helper, so the helpers can be stored as
     * method references in one map; Kind pairs each helper with the matching content-registry
     * getter.
     */
    private interface Registration {
        WearableItem register(ResourceLocation id, Item.Properties settings, WearableProperties properties);
    }

    private record Kind(Registration registration, Supplier<List<Item>> typed) {
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("test", path);
    }

    private static SlotReference slot(String name) {
        // Uses index 0 on a fresh entity, with the slot type named like the slot.
        return new SlotReference(new LivingEntity(), name, 0, new SlotType(name));
    }

    @Test
    void eachRegistrationCreatesRegistersAndRecordsItsType() {
        // Map.of gives no iteration order, so each type's checks must stand alone, which they do.
        Map<WearableType, Kind> kinds = Map.of(
                WearableType.RING, new Kind(WearablesRegistry::registerRing, WearableContentRegistry::getRings),
                WearableType.NECKLACE, new Kind(WearablesRegistry::registerNecklace, WearableContentRegistry::getNecklaces),
                WearableType.BELT, new Kind(WearablesRegistry::registerBelt, WearableContentRegistry::getBelts),
                WearableType.ANKLET, new Kind(WearablesRegistry::registerAnklet, WearableContentRegistry::getAnklets),
                WearableType.BRACELET, new Kind(WearablesRegistry::registerBracelet, WearableContentRegistry::getBracelets),
                WearableType.EARRING, new Kind(WearablesRegistry::registerEarring, WearableContentRegistry::getEarrings),
                WearableType.CROWN, new Kind(WearablesRegistry::registerCrown, WearableContentRegistry::getCrowns));
        kinds.forEach((type, kind) -> {
            // For example, RING gives test:registered_ring.
            ResourceLocation id = id("registered_" + type.name().toLowerCase());
            WearableItem item = kind.registration().register(id, new Item.Properties(), NO_MODIFIERS);
            assertEquals(type, item.getWearableType());
            assertEquals(id, BuiltInRegistries.ITEM.getKey(item));
            // The WearableItem is registered with Accessories as its own accessory.
            assertSame(item, AccessoriesAPI.getAccessory(item));
            assertTrue(kind.typed().get().contains(item), type.name());
            assertTrue(WearableContentRegistry.isOfType(item, type));
        });

        // A taken id fails in the game registry, before the content registry sees the item.
        int belts = WearableContentRegistry.getBelts().size();
        // registered_belt was taken by the loop above, so this second call throws and the belt
        // list keeps its size.
        assertThrows(IllegalStateException.class,
                () -> WearablesRegistry.registerBelt(id("registered_belt"), new Item.Properties(), NO_MODIFIERS));
        assertEquals(belts, WearableContentRegistry.getBelts().size());
    }

    @Test
    void contentRegistryLooksUpPlainItemsAndHandsAccessoriesOn() {
        // A local item that implements Accessory without being a WearableItem.
        class Charm extends Item implements Accessory {
            Charm() {
                super(new Item.Properties());
            }
        }
        Item plain = new Item(new Item.Properties());
        Item charm = new Charm();
        WearableContentRegistry.registerAll(List.of(plain, charm), WearableType.EARRING);

        // Both items land in the earring list, and the plain item gets EARRING as its recorded
        // type.
        assertTrue(WearableContentRegistry.getByType(WearableType.EARRING).containsAll(List.of(plain, charm)));
        assertEquals(WearableType.EARRING, WearableContentRegistry.getType(plain));
        assertTrue(WearableContentRegistry.isWearable(charm));
        assertFalse(WearableContentRegistry.isOfType(plain, WearableType.CROWN));
        // An item that was never registered is not wearable.
        assertFalse(WearableContentRegistry.isWearable(new Item(new Item.Properties())));
        // registerAll handed the Charm to Accessories as its own accessory but gave the plain item
        // none, since this lookup finds only what was registered.
        assertNull(AccessoriesAPI.getAccessory(plain));
        assertSame(charm, AccessoriesAPI.getAccessory(charm));
        // The tag keys live in the mod's own or_lib_mod namespace and in the item registry.
        assertEquals(ResourceLocation.fromNamespaceAndPath("or_lib_mod", "rings"), ORLibItemTags.RINGS.location());
        assertEquals(Registries.ITEM, ORLibItemTags.CROWNS.registry());
    }

    @Test
    void contentRegistryRefusesNullsAndKeepsAWearableItemsOwnType() {
        Item plain = new Item(new Item.Properties());
        // A null item, a null type and a null list each fail with IllegalArgumentException, and
        // the failed calls leave the plain item unregistered.
        assertThrows(IllegalArgumentException.class, () -> WearableContentRegistry.register(null, WearableType.BELT));
        assertThrows(IllegalArgumentException.class, () -> WearableContentRegistry.register(plain, null));
        assertThrows(IllegalArgumentException.class, () -> WearableContentRegistry.registerAll(null, WearableType.BELT));
        assertFalse(WearableContentRegistry.isWearable(plain));

        WearableItem crown = new WearableItem(new Item.Properties(), WearableType.CROWN, NO_MODIFIERS);
        // A WearableItem keeps the type it was built with: registering the crown as BELT still
        // reports CROWN.
        WearableContentRegistry.register(crown, WearableType.BELT);
        assertEquals(WearableType.CROWN, WearableContentRegistry.getType(crown));
    }

    @Test
    void modifiersReachTheBuilderPerSlotAndUnknownAttributesAreSkipped() {
        // withDefaultNamespace gives minecraft:generic.armor.
        ResourceLocation armor = ResourceLocation.withDefaultNamespace("generic.armor");
        WearableProperties properties = WearableProperties.builder()
                .addAttribute(armor, 2.0, AttributeModifier.Operation.ADD_VALUE)
                .addAttribute(id("no_such_attribute"), 1.0, AttributeModifier.Operation.ADD_VALUE)
                .addAttribute(ResourceLocation.withDefaultNamespace("generic.max_health"), 0.5,
                        AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
                .build();
        WearableItem ring = new WearableItem(new Item.Properties(), WearableType.RING, properties);
        AccessoryAttributeBuilder builder = new AccessoryAttributeBuilder();

        // Slot index 1 in slot ring makes the slot path ring/1, which each modifier id embeds as
        // attribute/ring/1/ followed by the attribute's namespace and path.
        AccessoriesAPI.getAccessory(ring).getDynamicModifiers(new ItemStack(ring),
                new SlotReference(new LivingEntity(), "ring", 1, new SlotType("ring")), builder);

        assertEquals(2, builder.stackable.size());
        assertSame(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceKey.create(Registries.ATTRIBUTE, armor)).orElseThrow().value(),
                builder.stackable.get(0).getKey().value());
        // AttributeModifier is a record, so this compares id, amount and operation.
        assertEquals(new AttributeModifier(ResourceLocation.fromNamespaceAndPath("or_lib_mod", "attribute/ring/1/minecraft/generic.armor"),
                2.0, AttributeModifier.Operation.ADD_VALUE), builder.stackable.get(0).getValue());
        // The operation does not change the id scheme: minecraft:generic.max_health ends the id as
        // minecraft/generic.max_health.
        assertEquals("or_lib_mod:attribute/ring/1/minecraft/generic.max_health", builder.stackable.get(1).getValue().id().toString());
    }

    @Test
    void eachTypeMayUseOnlyItsOwnSlotNames() {
        // hand and offhand are shared by rings and bracelets; every other name belongs to one
        // type.
        Map<WearableType, List<String>> allowed = Map.of(
                WearableType.RING, List.of("ring", "hand", "offhand"),
                WearableType.BRACELET, List.of("wrist", "hand", "offhand"),
                WearableType.NECKLACE, List.of("necklace"),
                WearableType.BELT, List.of("belt"),
                WearableType.ANKLET, List.of("anklet", "shoes"),
                WearableType.EARRING, List.of("face", "ear"),
                WearableType.CROWN, List.of("hat", "crown"));
        // These are the twelve distinct names; each type is checked against all of them, so a type
        // must accept exactly its own list and refuse the rest.
        List<String> names = allowed.values().stream().flatMap(List::stream).distinct().toList();
        for (WearableType type : WearableType.values()) {
            for (String name : names) {
                assertEquals(allowed.get(type).contains(name), WearableSlotRestrictions.isAllowed(type, slot(name)), type + " in " + name);
            }
        }
    }

    @Test
    void slotTypeNameIsTheFallbackAndNullsAreRefused() {
        SlotType necklaceType = new SlotType("necklace");
        // An empty or null slot name falls back to the slot type's name.
        assertTrue(WearableSlotRestrictions.isAllowed(WearableType.NECKLACE, new SlotReference(new LivingEntity(), "", 0, necklaceType)));
        assertTrue(WearableSlotRestrictions.isAllowed(WearableType.NECKLACE, new SlotReference(new LivingEntity(), null, 0, necklaceType)));
        // A non-empty name decides on its own: belt is refused even though the slot type is
        // necklace.
        assertFalse(WearableSlotRestrictions.isAllowed(WearableType.NECKLACE, new SlotReference(new LivingEntity(), "belt", 0, necklaceType)));
        // A null type or a null slot reference is refused rather than throwing.
        assertFalse(WearableSlotRestrictions.isAllowed(null, slot("necklace")));
        assertFalse(WearableSlotRestrictions.isAllowed(WearableType.NECKLACE, null));
    }

    @Test
    void displaySlotHoldsOneItemOfItsType() {
        WearableDisplaySlot slot = new WearableDisplaySlot(new Container() {
        }, 0, 8, 8, WearableType.ANKLET);
        assertTrue(slot.mayPlace(new ItemStack(new WearableItem(new Item.Properties(), WearableType.ANKLET, NO_MODIFIERS))));
        assertFalse(slot.mayPlace(new ItemStack(new WearableItem(new Item.Properties(), WearableType.BELT, NO_MODIFIERS))));
        // An empty stack is refused even though it has no type to mismatch.
        assertFalse(slot.mayPlace(ItemStack.EMPTY));
        assertEquals(1, slot.getMaxStackSize());
        // For ANKLET the text reads Only anklet, with the type name in lowercase.
        assertEquals("Only anklet", slot.getRestrictionText().getString());
        // A wearable with a null second argument cannot be displayed.
        assertFalse(WearableDisplayHelper.canDisplay(new WearableItem(new Item.Properties(), WearableType.ANKLET, NO_MODIFIERS), null));
    }
}
