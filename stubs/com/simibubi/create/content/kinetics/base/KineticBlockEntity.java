// Stand-in for Create 6.0 (no kinetic network, no stress values)
package com.simibubi.create.content.kinetics.base;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends SmartBlockEntity {
    protected float speed;
    protected float lastCapacityProvided;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override public void addBehaviours(List<BlockEntityBehaviour> behaviours) { }
    public float getSpeed() { return speed; }
    public float getGeneratedSpeed() { return 0; }

    // Capacity per RPM: the network multiplies it by the source's speed
    public float calculateAddedStressCapacity() {
        lastCapacityProvided = 0;
        return lastCapacityProvided;
    }
}
