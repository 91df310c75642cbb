// Stand-in for Minecraft's model manager: the models loaded by id, else the missing model.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
    private final BakedModel missingModel = new BakedModel(
            new ModelResourceLocation(ResourceLocation.withDefaultNamespace("builtin/missing"), "missing"));

    public BakedModel getModel(ModelResourceLocation id) {
        return models.getOrDefault(id, missingModel);
    }

    public void bake(ModelResourceLocation id) {
        models.put(id, new BakedModel(id));
    }
}
