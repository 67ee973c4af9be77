// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.fluids.FluidType;

public class Fluid {
    private final boolean source;
    private final FluidType fluidType;

    public Fluid(boolean source, FluidType fluidType) {
        this.source = source;
        this.fluidType = fluidType;
    }

    /**
     * A new state is made on each call, while Minecraft returns one shared default state.
     */
    public FluidState defaultFluidState() { return new FluidState(); }
    public boolean isSource(FluidState state) { return source; }
    public FluidType getFluidType() { return fluidType; }
}
