// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor PODZOL = new MapColor();
    public static final MapColor TERRACOTTA_BROWN = new MapColor();
    public static final MapColor TERRACOTTA_LIGHT_GRAY = new MapColor();
}
