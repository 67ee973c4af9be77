// Stand-in for Flywheel 1.0 (records the visualizers it is handed)
package dev.engine_room.flywheel.lib.visualization;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public record SimpleBlockEntityVisualizer<T extends BlockEntity>(Factory<T> visualFactory) {
    public static final Map<BlockEntityType<?>, SimpleBlockEntityVisualizer<?>> VISUALIZERS = new HashMap<>();

    public static <T extends BlockEntity> Builder<T> builder(BlockEntityType<T> type) { return new Builder<>(type, null); }

    public interface Factory<T extends BlockEntity> {
        BlockEntityVisual<? super T> create(VisualizationContext ctx, T blockEntity, float partialTick);
    }

    public record Builder<T extends BlockEntity>(BlockEntityType<T> type, Factory<T> visualFactory) {
        public Builder<T> factory(Factory<T> visualFactory) { return new Builder<>(type, visualFactory); }

        public SimpleBlockEntityVisualizer<T> apply() {
            // With no factory set, this stub registers a null factory, while Flywheel's apply
            // throws.
            SimpleBlockEntityVisualizer<T> visualizer = new SimpleBlockEntityVisualizer<>(visualFactory);
            VISUALIZERS.put(type, visualizer);
            return visualizer;
        }
    }
}
