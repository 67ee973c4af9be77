// Stand-in for Create 6.0.
package com.simibubi.create.content.decoration.encasing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class EncasingRegistry {
    private static final Map<Block, List<Block>> VARIANTS = new HashMap<>();

    public static <B extends Block & EncasableBlock, E extends Block & EncasedBlock, P> void addVariant(B encasable, E encased) {
        VARIANTS.computeIfAbsent(encasable, block -> new ArrayList<>()).add(encased);
    }

    public static List<Block> getVariants(Block block) { return VARIANTS.getOrDefault(block, List.of()); }
}
