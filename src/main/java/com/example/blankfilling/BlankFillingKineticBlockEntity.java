package com.example.blankfilling;

import com.simibubi.create.content.kinetics.base.GeneratingKineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Rotation source behind the encased shafts and cogwheels: turns at the speed
 * and gives the stress capacity set in BlankFillingScreen. Nothing until set.
 */
public class BlankFillingKineticBlockEntity extends GeneratingKineticBlockEntity {
    private boolean customConfig;
    private float customSpeed;
    private long customCapacity;

    public BlankFillingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void applyCustom(float rpm, long su) {
        customConfig = true;
        customSpeed = rpm;
        customCapacity = su;
        // Also sends the data to the clients
        updateGeneratedRotation();
        setChanged();
    }

    public boolean hasCustomConfig() { return customConfig; }
    public float getCustomSpeed() { return customSpeed; }
    public long getCustomCapacity() { return customCapacity; }
    @Override public float getGeneratedSpeed() { return customSpeed; }

    // Create multiplies this by the speed, so su in all is su / |rpm| per RPM
    @Override
    public float calculateAddedStressCapacity() {
        lastCapacityProvided = customSpeed == 0 ? 0 : customCapacity / Math.abs(customSpeed);
        return lastCapacityProvided;
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.putBoolean("CustomConfig", customConfig);
        tag.putFloat("CustomSpeed", customSpeed);
        tag.putLong("CustomCapacity", customCapacity);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        customConfig = tag.getBoolean("CustomConfig");
        customSpeed = tag.getFloat("CustomSpeed");
        customCapacity = tag.getLong("CustomCapacity");
    }
}
