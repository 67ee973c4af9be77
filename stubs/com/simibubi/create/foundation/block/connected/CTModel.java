// Stand-in for Create 6.0.
package com.simibubi.create.foundation.block.connected;

import net.minecraft.client.resources.model.BakedModel;

public class CTModel implements BakedModel {
    /**
     * Ignores both, unlike Create, which wraps the model.
     */
    public CTModel(BakedModel originalModel, ConnectedTextureBehaviour behavior) { }
}
