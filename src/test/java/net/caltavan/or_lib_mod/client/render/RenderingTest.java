/*
 * Drives the wearable renderers as Accessories would, through the renderer registered for each
 * item, and reads back every draw the shared item renderer records: its count, display context,
 * left-hand flag and the translation of its pose matrix. Tests register transforms, providers or
 * legacy rings for fresh items, then change player state between draws to show how crouching,
 * riding, main arm, held items and spectator mode change the result. The player and model are
 * instance fields, which JUnit's default per-method lifecycle rebuilds for each test, while the
 * draw list is static and is cleared before each test.
 */
package net.caltavan.or_lib_mod.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;
import io.wispforest.accessories.api.client.AccessoryRenderer;
import io.wispforest.accessories.api.slot.SlotReference;
import io.wispforest.accessories.api.slot.SlotType;

import java.util.ArrayList;
import java.util.List;

import net.caltavan.or_lib_mod.wearable.WearableItem;
import net.caltavan.or_lib_mod.wearable.WearableProperties;
import net.caltavan.or_lib_mod.wearable.WearableType;
import net.caltavan.or_lib_mod.wearable.WearablesRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderingTest {
    private static final ItemRenderer RENDERER = Minecraft.getInstance().getItemRenderer();
    private final AbstractClientPlayer player = new AbstractClientPlayer();
    private final HumanoidModel<AbstractClientPlayer> model = new HumanoidModel<>();

    @BeforeEach
    void clearDraws() {
        // The renderer is static and shared with other test classes, so without this step the draw
        // indexes used below would be offset by earlier draws.
        RENDERER.draws.clear();
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("test", path);
    }

    private static WearableItem item(WearableType type) {
        return new WearableItem(new Item.Properties(), type, WearableProperties.builder().build());
    }

    private SlotReference slot(String name, int index) {
        // The slot type takes the same name as the slot, so the two never disagree in these tests.
        return new SlotReference(player, name, index, new SlotType(name));
    }

    /** Draws the item as Accessories would, through the renderer registered for it. */
    private void renderWorn(Item item, SlotReference slot) {
        // Light, animation values and head angles are all zero and the buffer source is null; each
        // draw starts from a fresh identity pose stack.
        AccessoriesRendererRegistry.getRenderer(item).render(new ItemStack(item), slot, new PoseStack(), model, null, 0,
                0, 0, 0, 0, 0, 0);
    }

    private void renderFirstPerson(Item item, HumanoidArm arm, SlotReference slot) {
        AccessoriesRendererRegistry.getRenderer(item).renderOnFirstPerson(arm, new ItemStack(item), slot, new PoseStack(),
                model, null, 0);
    }

    private static Vector3f drawnAt(int draw) {
        // This is the translation column of the recorded pose, the point where the item's origin
        // ended up relative to the model root.
        return RENDERER.draws.get(draw).pose().getTranslation(new Vector3f());
    }

    @Test
    void wornItemIsDrawnOnItsAnchorWithTheSlotTransform() {
        WearableItem necklace = item(WearableType.NECKLACE);
        WearableRenderRegistry.register(necklace, new SlotTransform(BodyAnchor.RIGHT_ARM, 2, 2, 2, 0, 0.1F, 0, 0, 0, 0));
        renderWorn(necklace, slot("necklace", 0));
        // The belt slot is not a necklace slot, so this second call draws nothing, and the size
        // check below expects one draw.
        renderWorn(necklace, slot("belt", 0));

        assertEquals(1, RENDERER.draws.size());
        assertEquals(ItemDisplayContext.HEAD, RENDERER.draws.get(0).displayContext());
        // Right arm pivot (-5, 2) px, 10 px down the arm to the hand, then 0.1 at scale 2.
        assertTrue(drawnAt(0).equals(new Vector3f(-0.375F, 0.95F, 0), 1e-5F), drawnAt(0).toString());
    }

    @Test
    void providerGetsThePoseAndCrouchingLowersTheAnchorUnlessRiding() {
        WearableItem belt = item(WearableType.BELT);
        List<WearablePoseContext> poses = new ArrayList<>();
        // Both resolve overloads are overridden; the three-argument one returns null, and the
        // entries in poses show that the overload taking a pose context is the one called.
        WearableRenderRegistry.register(belt, new SlotTransformProvider() {
            @Override
            public SlotTransform resolve(ItemStack stack, SlotReference slotReference, LivingEntity entity) {
                return null;
            }

            @Override
            public SlotTransform resolve(ItemStack stack, SlotReference slotReference, LivingEntity entity, WearablePoseContext pose) {
                poses.add(pose);
                return SlotTransforms.BELT_DEFAULT;
            }
        });
        player.skin = new PlayerSkin(PlayerSkin.Model.SLIM);
        renderWorn(belt, slot("belt", 0));
        player.crouching = true;
        renderWorn(belt, slot("belt", 0));
        player.passenger = true;
        renderWorn(belt, slot("belt", 0));

        // The expected context is the one recorded for the second draw, made while crouching with
        // a slim skin and not riding.
        assertEquals(new WearablePoseContext(true, false, false, false, false, true), poses.get(1));
        // A crouch adds 0.2 to y before the part transform; Minecraft model space has y pointing
        // down, so this lowers the item.
        assertEquals(0.2F, drawnAt(1).y - drawnAt(0).y, 1e-5F);
        // Riding cancels the crouch offset, because the crouch check also requires that the entity
        // is not a passenger.
        assertEquals(drawnAt(0).y, drawnAt(2).y, 1e-5F);
    }

    @Test
    void legacyRingIsOnTheRightArmForTheMainHandAndTheLeftOtherwise() {
        WearableItem ring = item(WearableType.RING);
        WearableRenderRegistry.registerLegacyRing(ring);
        // Index 0 infers the main hand and lands on the right arm (negative x); index 1 infers the
        // off hand and lands on the left arm (positive x).
        renderWorn(ring, slot("ring", 0));
        renderWorn(ring, slot("ring", 1));

        assertTrue(drawnAt(0).x < 0 && drawnAt(1).x > 0, drawnAt(0) + " " + drawnAt(1));
        // The left-arm ring is still drawn in the HEAD context and without the left-hand flag in
        // worn rendering.
        assertEquals(ItemDisplayContext.HEAD, RENDERER.draws.get(1).displayContext());
        assertFalse(RENDERER.draws.get(1).leftHand());
    }

    @Test
    void firstPersonRingsAndBraceletsAreDrawnOnTheMatchingEmptyHand() {
        WearableItem ring = item(WearableType.RING);
        WearableItem bracelet = item(WearableType.BRACELET);
        WearableRenderRegistry.registerLegacyRing(ring);
        WearableRenderRegistry.register(bracelet, SlotTransforms.BRACELET_LEFT);
        assertTrue(AccessoriesRendererRegistry.getRenderer(bracelet).shouldRenderInFirstPerson(HumanoidArm.LEFT, new ItemStack(bracelet), slot("wrist", 1)));

        renderFirstPerson(ring, HumanoidArm.RIGHT, slot("ring", 0));
        renderFirstPerson(bracelet, HumanoidArm.LEFT, slot("wrist", 1));
        // With the left arm as main arm, the same main-hand ring slot now maps to the left hand,
        // which the flag on the third draw confirms.
        player.mainArm = HumanoidArm.LEFT;
        renderFirstPerson(ring, HumanoidArm.LEFT, slot("ring", 0));

        assertEquals(3, RENDERER.draws.size());
        assertEquals(ItemDisplayContext.HEAD, RENDERER.draws.get(0).displayContext());
        assertFalse(RENDERER.draws.get(0).leftHand());
        assertTrue(RENDERER.draws.get(1).leftHand());
        assertTrue(RENDERER.draws.get(2).leftHand());
    }

    @Test
    void firstPersonDrawsNothingForAHeldItemSpectatorsOtherArmsTypesOrSlots() {
        WearableItem ring = item(WearableType.RING);
        WearableItem necklace = item(WearableType.NECKLACE);
        WearableRenderRegistry.register(ring, DefaultWearableTransformProviders.RING_BY_TRINKET_HAND);
        WearableRenderRegistry.register(necklace, SlotTransforms.NECKLACE_DEFAULT);

        // Each call hits one blocking case: a ring asked for the arm its slot's hand is not on, a
        // ring in a necklace slot, a necklace type, an item in the main hand, and a spectator. The
        // held item is cleared first, so only spectating blocks the last call.
        renderFirstPerson(ring, HumanoidArm.LEFT, slot("ring", 0));
        renderFirstPerson(ring, HumanoidArm.RIGHT, slot("necklace", 0));
        renderFirstPerson(necklace, HumanoidArm.RIGHT, slot("ring", 0));
        player.mainHandItem = new ItemStack(item(WearableType.BELT));
        renderFirstPerson(ring, HumanoidArm.RIGHT, slot("ring", 0));
        player.mainHandItem = ItemStack.EMPTY;
        player.spectator = true;
        renderFirstPerson(ring, HumanoidArm.RIGHT, slot("ring", 0));

        assertEquals(0, RENDERER.draws.size());
    }

    @Test
    void bootstrapGivesNecklacesAndRingsAHeldModelAndAWornRenderer() {
        WearableItem necklace = WearablesRegistry.registerNecklace(id("boot_necklace"), new Item.Properties(), WearableProperties.builder().build());
        WearableItem ring = WearablesRegistry.registerRing(id("boot_ring"), new Item.Properties(), WearableProperties.builder().build());
        // Override ids take their namespace from this argument, not from the item id:
        // test:boot_ring gives bootmod:item/boot_ring_3d#standalone.
        WearableRenderingBootstrap.registerFromRegistry("bootmod");

        HeldModelOverrideRegistry.Override override = HeldModelOverrideRegistry.get(ring);
        assertEquals("bootmod:item/boot_ring_3d#standalone", override.modelId().toString());
        // The held override applies in HEAD but not in GUI, so inventory icons keep the item's own
        // model.
        assertTrue(override.appliesTo(ItemDisplayContext.HEAD) && !override.appliesTo(ItemDisplayContext.GUI));
        assertEquals("bootmod:item/boot_necklace_3d#standalone", HeldModelOverrideRegistry.get(necklace).modelId().toString());
        renderWorn(necklace, slot("necklace", 0));
        // The slot name offhand forces the off hand whatever the index, so this ring goes to the
        // left arm (x > 0), while ring slot index 0 goes right.
        renderWorn(ring, slot("offhand", 0));
        renderWorn(ring, slot("ring", 0));

        assertEquals(3, RENDERER.draws.size());
        assertTrue(drawnAt(1).x > 0 && drawnAt(2).x < 0, drawnAt(1) + " " + drawnAt(2));
    }

    @Test
    void handIsOffhandByNameElseByIndexParity() {
        // A slot named offhand is the off hand; other names use index parity, with even for main
        // and odd for off, and -1 counts as odd; a null slot defaults to the main hand.
        assertEquals(InteractionHand.OFF_HAND, TrinketSlotUtil.inferHand(slot("offhand", 0)));
        assertEquals(InteractionHand.MAIN_HAND, TrinketSlotUtil.inferHand(slot("ring", 2)));
        assertEquals(InteractionHand.OFF_HAND, TrinketSlotUtil.inferHand(slot("ring", 3)));
        assertEquals(InteractionHand.OFF_HAND, TrinketSlotUtil.inferHand(slot("ring", -1)));
        assertEquals(InteractionHand.MAIN_HAND, TrinketSlotUtil.inferHand(null));
    }

    @Test
    void overrideIdsAreNormalisedToStandaloneAndApplyOnlyInTheirContexts() {
        // The inventory variant is replaced by standalone, and the override covers every display
        // context except GROUND and FIXED.
        HeldModelOverrideRegistry.Override override = HeldModelOverrideRegistry.allButGroundAndFixed(
                new ModelResourceLocation(id("item/x"), "inventory"));
        assertEquals("test:item/x#standalone", override.modelId().toString());
        assertTrue(override.appliesTo(ItemDisplayContext.GUI));
        assertFalse(override.appliesTo(ItemDisplayContext.GROUND) || override.appliesTo(ItemDisplayContext.FIXED));
    }
}
