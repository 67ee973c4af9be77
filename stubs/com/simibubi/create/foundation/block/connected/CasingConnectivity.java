// Stand-in for Create 6.0 (connected textures are not drawn)
package com.simibubi.create.foundation.block.connected;

import java.util.function.BiPredicate;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CasingConnectivity {
    /**
     * Does nothing, unlike Create, which records casing connections.
     */
    public void makeCasing(Block block, CTSpriteShiftEntry casing) { }
    public void make(Block block, CTSpriteShiftEntry casing, BiPredicate<BlockState, Direction> predicate) { }
}
