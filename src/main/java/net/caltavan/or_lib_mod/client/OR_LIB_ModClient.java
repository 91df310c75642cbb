/*
 * Client-only mod-bus listener that connects library content to rendering at startup. During
 * client setup it logs the loaded version at once, then queues renderer registration to run after
 * the event. Separately, when extra models are gathered, it registers every held-model override id
 * so those models get baked. Overrides must already be in HeldModelOverrideRegistry when the model
 * event fires, or their models are not loaded.
 */
package net.caltavan.or_lib_mod.client;

import net.caltavan.or_lib_mod.OR_LIB_Mod;
import net.caltavan.or_lib_mod.client.render.HeldModelOverrideRegistry;
import net.caltavan.or_lib_mod.client.render.WearableRenderRegistry;
import net.caltavan.or_lib_mod.wearable.WearableContentRegistry;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = OR_LIB_Mod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class OR_LIB_ModClient {

    private OR_LIB_ModClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        logLoadedVersion();

        // Deferred with enqueueWork because setup events run in parallel, so the ring list is read
        // when the queued task runs, not at this point.
        event.enqueueWork(OR_LIB_ModClient::registerDefaultRenderers);
    }

    @SubscribeEvent
    public static void onRegisterAdditionalModels(final ModelEvent.RegisterAdditional event) {
        // Register every held-model override as an additional model so it gets loaded.
        for (ModelResourceLocation modelId : HeldModelOverrideRegistry.getAllModelIds()) {
            event.register(modelId);
        }
    }

    private static void registerDefaultRenderers() {
        // Register a renderer for each ring
        for (Item ring : WearableContentRegistry.getRings()) {
            // Each ring is bound to the legacy ring renderer, and no other wearable type is
            // handled in this loop.
            WearableRenderRegistry.registerLegacyRing(ring);
        }
    }

    private static void logLoadedVersion() {
        // Falls back to a plain message when no container exists for the mod id, so the version
        // log never fails on absent metadata.
        ModList.get().getModContainerById(OR_LIB_Mod.MOD_ID).ifPresentOrElse(
                container -> OR_LIB_Mod.LOGGER.info("OR-Lib loaded version {}", container.getModInfo().getVersion()),
                () -> OR_LIB_Mod.LOGGER.info("OR-Lib loaded (metadata not found)"));
    }
}
