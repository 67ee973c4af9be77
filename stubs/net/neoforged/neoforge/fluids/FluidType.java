// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;

public class FluidType {
    private final String descriptionId;

    public FluidType(String descriptionId) { this.descriptionId = descriptionId; }
    public Component getDescription(FluidStack stack) { return Component.translatable(descriptionId); }
}
