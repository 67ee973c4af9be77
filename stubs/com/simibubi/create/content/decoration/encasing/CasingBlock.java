// Stand-in for Create 6.0.
package com.simibubi.create.content.decoration.encasing;

import net.minecraft.world.level.block.Block;

/**
 * Unlike Create's casing, this stub takes no wrench actions.
 */
public class CasingBlock extends Block {
    public CasingBlock(Properties properties) { super(properties); }
}
