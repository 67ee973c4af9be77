// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        states.put(pos, state);
        // Always replaces the block entity, unlike Minecraft, which keeps it when the block itself
        // is unchanged.
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    /**
     * Unset positions give null, unlike Minecraft, which returns air.
     */
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    // Every position of the stand-in's level is loaded
    public boolean isLoaded(BlockPos pos) { return true; }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        BlockEntity blockEntity = getBlockEntity(pos);
        return blockEntity == null ? null
                : capability.getCapability(this, pos, blockEntity.getBlockState(), blockEntity, context);
    }

    // Stands in for the update packet: the client level's block entity reads this one's data
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level client = Minecraft.getInstance().level;
        BlockEntity from = getBlockEntity(pos);
        BlockEntity to = client == null || client == this ? null : client.getBlockEntity(pos);
        if (from != null && to != null) {
            to.loadWithComponents(from.saveWithoutMetadata(null), null);
        }
    }
}
