// Stand-in for Create 6.0.
package com.simibubi.create.content.fluids;

import net.minecraft.client.resources.model.BakedModel;

public class PipeAttachmentModel implements BakedModel {
    /**
     * Ignores template, unlike Create, which wraps it.
     */
    public static PipeAttachmentModel withAO(BakedModel template) { return new PipeAttachmentModel(); }
}
