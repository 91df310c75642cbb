/*
 * Fixed SlotTransform presets, one per wearable slot and side, each made of a BodyAnchor followed
 * by nine floats in constructor order. Left and right pairs differ only in their anchor, except
 * the rings.
 */
package net.caltavan.or_lib_mod.client.render;

public final class SlotTransforms {
    /**
     * The necklace and belt presets share the CHEST anchor and every value except the fifth (0.51
     * here, 0.24 for the belt). Editing any other value in one preset does not carry over to the
     * other.
     */
    public static final SlotTransform NECKLACE_DEFAULT = new SlotTransform(
            BodyAnchor.CHEST,
            -1.0F, -1.0F, 1.0F,
            0.0F,
            0.51F,
            0.16F,
            0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform BELT_DEFAULT = new SlotTransform(
            BodyAnchor.CHEST,
            -1.0F, -1.0F, 1.0F,
            0.0F,
            0.24F,
            0.16F,
            0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform ANKLET_LEFT = new SlotTransform(
        BodyAnchor.LEFT_LEG,
        -1.0F, -1.0F, 1.0F,
        0.0F,
        1.0F,
        0.0F,
        0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform ANKLET_RIGHT = new SlotTransform(
        BodyAnchor.RIGHT_LEG,
        -1.0F, -1.0F, 1.0F,
        0.0F,
        1.0F,
        0.0F,
        0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform BRACELET_RIGHT = new SlotTransform(
            BodyAnchor.RIGHT_ARM,
            0.65F, 0.65F, 0.65F,
            0.0F, 0.05F, 0.0F,
            0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform BRACELET_LEFT = new SlotTransform(
            BodyAnchor.LEFT_ARM,
            0.65F, 0.65F, 0.65F,
            0.0F, 0.05F, 0.0F,
            0.0F, 0.0F, 0.0F
    );

    /**
     * The ring presets mirror each other: apart from the arm anchor, only the fourth value flips
     * sign (0.25 on the left, -0.25 on the right).
     */
    public static final SlotTransform RING_LEFT = new SlotTransform(
            BodyAnchor.LEFT_ARM,
            -0.4F, -0.4F, 0.4F,
            0.25F, 0.6F, -0.25F,
            0.0F, 0.0F, 0.0F
    );

    public static final SlotTransform RING_RIGHT = new SlotTransform(
            BodyAnchor.RIGHT_ARM,
            -0.4F, -0.4F, 0.4F,
            -0.25F, 0.6F, -0.25F,
            0.0F, 0.0F, 0.0F
    );

    private SlotTransforms() {
    }
}
