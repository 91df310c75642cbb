/*
 * Maps items, by identity, to an alternative model id plus the display contexts where that model
 * applies. At client setup, getAllModelIds supplies every stored id for loading. get returns an
 * item's override, and appliesTo tests a display context against it. Every model id is normalised
 * to the standalone variant when an Override is built.
 */
package net.caltavan.or_lib_mod.client.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Registro de overrides opcionales de modelo por Item.
 */
public final class HeldModelOverrideRegistry {
    private static final String STANDALONE_VARIANT = "standalone";

    public static final class Override {
        private final ModelResourceLocation modelId;
        private final EnumSet<ItemDisplayContext> modes;

        public Override(ModelResourceLocation modelId, EnumSet<ItemDisplayContext> modes) {
            // Any other variant is replaced by standalone on the same id, so
            // ns:item/x_3d#inventory is stored as ns:item/x_3d#standalone. This keeps the ids that
            // are loaded and the ids that are looked up consistent.
            this.modelId = toStandaloneModelId(Objects.requireNonNull(modelId, "modelId"));
            // The set is stored as passed, so later changes to it change which contexts apply.
            this.modes = Objects.requireNonNull(modes, "modes");
        }

        public ModelResourceLocation modelId() {
            return modelId;
        }

        public EnumSet<ItemDisplayContext> modes() {
            return modes;
        }

        public boolean appliesTo(ItemDisplayContext mode) {
            return modes.contains(mode);
        }
    }

    /**
     * IdentityHashMap compares items by reference. Registering the same item again replaces its
     * earlier override.
     */
    private static final Map<Item, Override> OVERRIDES = new IdentityHashMap<>();

    private HeldModelOverrideRegistry() {
    }

    public static void register(Item item, Override override) {
        Objects.requireNonNull(item, "item");
        Objects.requireNonNull(override, "override");
        OVERRIDES.put(item, override);
    }

    public static Override get(Item item) {
        return OVERRIDES.get(item);
    }

    public static Collection<ModelResourceLocation> getAllModelIds() {
        // Builds a fresh list with one id per registered item, so two items sharing one model
        // yield that id twice.
        Collection<ModelResourceLocation> ids = new ArrayList<>(OVERRIDES.size());
        for (Override override : OVERRIDES.values()) {
            ids.add(override.modelId());
        }
        return ids;
    }

    // ------------------ Helpers ------------------

    /** Solo en HEAD. */
    public static Override headOnly(ModelResourceLocation modelId) {
        return new Override(modelId, EnumSet.of(ItemDisplayContext.HEAD));
    }

    /** En todos menos GROUND/FIXED. */
    public static Override allButGroundAndFixed(ModelResourceLocation modelId) {
        // Starts from every display context and removes GROUND and FIXED, leaving hands, GUI, HEAD
        // and the rest.
        EnumSet<ItemDisplayContext> modes = EnumSet.allOf(ItemDisplayContext.class);
        modes.remove(ItemDisplayContext.GROUND);
        modes.remove(ItemDisplayContext.FIXED);
        return new Override(modelId, modes);
    }

    private static ModelResourceLocation toStandaloneModelId(ModelResourceLocation modelId) {
        return STANDALONE_VARIANT.equals(modelId.getVariant())
                ? modelId
                : new ModelResourceLocation(modelId.id(), STANDALONE_VARIANT);
    }
}
