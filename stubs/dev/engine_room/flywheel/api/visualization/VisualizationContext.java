// Stand-in for Flywheel 1.0.
package dev.engine_room.flywheel.api.visualization;

public interface VisualizationContext {
}
