/*
 * Registers a test ring and a default 3D held-model override for it, then boots the mod through
 * the loader with standard error captured. The tests then check what that boot produced: the
 * constructed mod object, the logged version line, the renderer client setup gave the ring, the
 * extra model loaded for the override, and the display contexts in which the item renderer swaps
 * that model in. All of this is static state built once before any test, and the ring is
 * registered before the loader starts so that setup finds it.
 */
package net.caltavan.or_lib_mod.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.caltavan.or_lib_mod.OR_LIB_Mod;
import net.caltavan.or_lib_mod.wearable.WearableItem;
import net.caltavan.or_lib_mod.wearable.WearableProperties;
import net.caltavan.or_lib_mod.wearable.WearablesRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.fml.StandInLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Starts the mod as NeoForge would, after another mod has registered a ring with a 3D held model. */
class ClientStartTest {
    private static final ItemRenderer RENDERER = Minecraft.getInstance().getItemRenderer();
    private static WearableItem ring;
    private static List<Object> mods;
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        ring = WearablesRegistry.registerRing(ResourceLocation.fromNamespaceAndPath("test", "start_ring"),
                new Item.Properties(), WearableProperties.builder().build());
        HeldModelOverrides.registerDefault3dForItem(ring, "test");
        // Standard error is swapped only around the start call and restored in finally, so a
        // failing start still leaves the real stream in place; the autoflush stream pushes each
        // println into the buffer before it is read.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        try {
            mods = StandInLoader.start();
        } finally {
            System.setErr(err);
        }
        // The buffer is read after the stream is restored, so the log holds only what the start
        // call wrote.
        log = captured.toString();
    }

    @Test
    void loaderConstructsTheModNamedInItsMetadata() {
        assertTrue(mods.stream().anyMatch(OR_LIB_Mod.class::isInstance), mods.toString());
    }

    @Test
    void clientSetupLogsTheVersionAndGivesRingsTheLegacyRenderer() {
        String version = ModList.get().getModContainerById(OR_LIB_Mod.MOD_ID).orElseThrow().getModInfo().getVersion();
        // The whole version must be three dot-separated numbers, such as 1.4.0; a suffixed value
        // like 1.4.0-beta fails.
        assertTrue(version.matches("\\d+\\.\\d+\\.\\d+"), version);
        assertTrue(log.contains("OR-Lib loaded version " + version), log);
        assertSame(LegacyRingRenderer.INSTANCE, AccessoriesRendererRegistry.getRenderer(ring));
    }

    @Test
    void additionalModelsLoadTheHeldModelOverride() {
        var modelId = HeldModelOverrideRegistry.get(ring).modelId();
        assertEquals(modelId, RENDERER.getItemModelShaper().getModelManager().getModel(modelId).id());
    }

    @Test
    void mixinDrawsTheHeldModelOnlyInItsDisplayContexts() {
        ItemStack stack = new ItemStack(ring);
        BakedModel own = RENDERER.getModel(stack, null, null, 0);
        // RENDERER is static and shared with other tests, so earlier draws are cleared and indexes
        // 0 and 1 are the two calls below.
        RENDERER.draws.clear();
        RENDERER.render(stack, ItemDisplayContext.HEAD, false, new PoseStack(), null, 0, OverlayTexture.NO_OVERLAY, own);
        RENDERER.render(stack, ItemDisplayContext.GUI, false, new PoseStack(), null, 0, OverlayTexture.NO_OVERLAY, own);
        // The HEAD draw was switched to the standalone 3D model, while the GUI draw kept the
        // item's own inventory model.
        assertEquals("test:item/start_ring_3d#standalone", RENDERER.draws.get(0).model().id().toString());
        assertEquals("test:start_ring#inventory", RENDERER.draws.get(1).model().id().toString());
    }
}
