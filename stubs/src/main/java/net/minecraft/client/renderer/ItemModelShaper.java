// Stand-in for Minecraft's item model shaper.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.ModelManager;

public class ItemModelShaper {
    private final ModelManager modelManager = new ModelManager();

    public ModelManager getModelManager() {
        return modelManager;
    }
}
