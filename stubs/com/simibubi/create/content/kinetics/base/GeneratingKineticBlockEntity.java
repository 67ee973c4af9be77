// Stand-in for Create 6.0 (no kinetic network: a source just turns at its generated speed)
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GeneratingKineticBlockEntity extends KineticBlockEntity {
    public GeneratingKineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void updateGeneratedRotation() {
        if (level == null || level.isClientSide) {
            return;
        }
        speed = getGeneratedSpeed();
        sendData();
    }
}
