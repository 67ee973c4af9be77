// Stand-in for Create 6.0 (drawing does nothing)
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

public class EncasedCogVisual implements BlockEntityVisual<KineticBlockEntity> {
    public static EncasedCogVisual small(VisualizationContext context, KineticBlockEntity blockEntity, float partialTick) {
        return new EncasedCogVisual();
    }

    /**
     * This stub drops the size, which Create's large visual uses.
     */
    public static EncasedCogVisual large(VisualizationContext context, KineticBlockEntity blockEntity, float partialTick) {
        return new EncasedCogVisual();
    }
}
