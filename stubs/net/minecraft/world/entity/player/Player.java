// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

/**
 * Not an Entity subclass, unlike Minecraft.
 */
public abstract class Player {
    private final Level level;
    private double x;
    private double y;
    private double z;

    protected Player(Level level) { this.level = level; }
    public Level level() { return level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
