// Stand-in for Minecraft's item renderer: it records each draw instead of drawing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Draw> draws = new ArrayList<>();
    private final ItemModelShaper itemModelShaper = new ItemModelShaper();

    public ItemModelShaper getItemModelShaper() {
        return itemModelShaper;
    }

    /**
     * Level, entity and seed are ignored and no per-stack model overrides apply, unlike Minecraft,
     * which resolves the item model's overrides with them.
     */
    public BakedModel getModel(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return itemModelShaper.getModelManager().getModel(
                ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(stack.getItem())));
    }

    public void render(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay, BakedModel model) {
        draws.add(new Draw(stack, displayContext, leftHand, new Matrix4f(poseStack.last().pose()), model));
    }

    public record Draw(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, Matrix4f pose, BakedModel model) {
    }
}
