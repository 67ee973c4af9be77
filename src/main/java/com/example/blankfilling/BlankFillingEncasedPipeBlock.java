/*
 * Create's encased fluid pipe block with two changes: it creates the mod's own fluid-pipe block
 * entity, and a plain use of the block opens the fluid settings screen on the client.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.CasingBlock;
import com.simibubi.create.content.fluids.pipes.EncasedPipeBlock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Create's encased fluid pipe in a Blank Filling casing: a fluid source set in BlankFillingFluidScreen.
 */
public class BlankFillingEncasedPipeBlock extends EncasedPipeBlock {
    public BlankFillingEncasedPipeBlock(Properties properties, Supplier<CasingBlock> casing) {
        // The method reference defers casing.get() until the parent asks for the casing.
        super(properties, casing::get);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return ModBlockEntities.BLANKFILLING_FLUID_PIPE.get().create(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.isClientSide) {
            ModClientSetup.openFluidScreen(pos);
        }
        // sidedSuccess yields SUCCESS on the client and CONSUME on the server, so both sides treat
        // the use as handled.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
