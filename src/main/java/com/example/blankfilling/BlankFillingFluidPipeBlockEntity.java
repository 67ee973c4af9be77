/*
 * A drain-only, single-tank fluid handler whose contents are rebuilt on each query from a stored
 * fluid id, an optional potion id and counters. applyFluidConfig sets these and refills the tank.
 * drain hands out the configured fluid and lowers the remainder only for an executed finite drain.
 * write and read share the same five field keys, so a change to one needs the other.
 */
package com.example.blankfilling;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Fluid source behind the encased pipe: one tank of the fluid set in BlankFillingFluidScreen,
 * a finite amount that drains down or an endless supply. It takes no fluid in.
 */
public class BlankFillingFluidPipeBlockEntity extends SmartBlockEntity implements IFluidHandler {
    /**
     * Null means unconfigured: stackOf then yields EMPTY for every query and drain.
     */
    private ResourceLocation fluidId;
    private int amountMB;
    private boolean infinite;
    private ResourceLocation potionId;
    /**
     * Amount left in a finite tank. applyFluidConfig resets it to amountMB, and only executed
     * drains lower it.
     */
    private int remainingMB;

    public BlankFillingFluidPipeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }

    /**
     * Replaces all settings and refills the tank, so applying the same settings again tops it back
     * up. sendData pushes the new state to clients.
     */
    public void applyFluidConfig(ResourceLocation fluid, int amount, boolean infinite, ResourceLocation potion) {
        this.fluidId = fluid;
        this.amountMB = amount;
        this.infinite = infinite;
        this.potionId = potion;
        this.remainingMB = amount;
        setChanged();
        sendData();
    }

    public boolean hasFluidConfig() { return fluidId != null; }
    public ResourceLocation getFluidId() { return fluidId; }
    public int getAmountMB() { return amountMB; }
    public boolean isInfinite() { return infinite; }
    public ResourceLocation getPotionId() { return potionId; }

    /** The configured fluid; a potion rides on it as on Create's potion fluid. */
    private FluidStack stackOf(int amount) {
        // A zero or negative amount gives EMPTY, so draining zero, or draining an exhausted finite
        // tank, returns nothing.
        if (fluidId == null || amount <= 0) {
            return FluidStack.EMPTY;
        }
        FluidStack stack = new FluidStack(BuiltInRegistries.FLUID.get(fluidId), amount);
        if (potionId != null) {
            // Potion contents are a data component on the stack, so drain(FluidStack) will not
            // match a request with a different potion or with no potion.
            stack.set(DataComponents.POTION_CONTENTS, new PotionContents(
                    BuiltInRegistries.POTION.wrapAsHolder(BuiltInRegistries.POTION.get(potionId))));
        }
        return stack;
    }

    @Override public int getTanks() { return 1; }
    /**
     * Finite tanks report what remains: 1000 configured and 250 drained gives 750 mB.
     */
    @Override public FluidStack getFluidInTank(int tank) { return stackOf(infinite ? Integer.MAX_VALUE : remainingMB); }
    @Override public int getTankCapacity(int tank) { return infinite ? Integer.MAX_VALUE : amountMB; }
    @Override public boolean isFluidValid(int tank, FluidStack stack) { return false; }
    @Override public int fill(FluidStack resource, FluidAction action) { return 0; }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // Compares fluid and components with a 1 mB sample of the configured stack. Any mismatch,
        // or having no config, drains nothing.
        if (!FluidStack.isSameFluidSameComponents(resource, stackOf(1))) {
            return FluidStack.EMPTY;
        }
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        // Finite drains are capped by the remainder: asking for 1000 with 300 left gives 300 and
        // leaves 0.
        int drained = infinite ? maxDrain : Math.min(maxDrain, remainingMB);
        FluidStack stack = stackOf(drained);
        // Saved, but not sent: no client shows what is left
        if (action.execute() && !infinite && !stack.isEmpty()) {
            remainingMB -= drained;
            setChanged();
        }
        return stack;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        if (fluidId != null) {
            tag.putString("Fluid", fluidId.toString());
        }
        if (potionId != null) {
            tag.putString("Potion", potionId.toString());
        }
        tag.putInt("Amount", amountMB);
        tag.putBoolean("Infinite", infinite);
        tag.putInt("Remaining", remainingMB);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // An absent key gives null, and tryParse also gives null for text that is not a valid id,
        // which leaves the entity unconfigured.
        fluidId = tag.contains("Fluid") ? ResourceLocation.tryParse(tag.getString("Fluid")) : null;
        potionId = tag.contains("Potion") ? ResourceLocation.tryParse(tag.getString("Potion")) : null;
        amountMB = tag.getInt("Amount");
        infinite = tag.getBoolean("Infinite");
        remainingMB = tag.getInt("Remaining");
    }
}
