// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
    private static final FluidType WATER_TYPE = new FluidType("block.minecraft.water");
    private static final FluidType LAVA_TYPE = new FluidType("block.minecraft.lava");

    public static final Fluid EMPTY = new Fluid(false, new FluidType("block.minecraft.air"));
    public static final Fluid WATER = new Fluid(true, WATER_TYPE);
    public static final Fluid FLOWING_WATER = new Fluid(false, WATER_TYPE);
    public static final Fluid LAVA = new Fluid(true, LAVA_TYPE);
    public static final Fluid FLOWING_LAVA = new Fluid(false, LAVA_TYPE);
}
