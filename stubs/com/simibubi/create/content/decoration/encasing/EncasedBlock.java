// Stand-in for Create 6.0.
package com.simibubi.create.content.decoration.encasing;

import net.minecraft.world.level.block.Block;

/**
 * Lacks Create's default encasing handler.
 */
public interface EncasedBlock {
    Block getCasing();
}
