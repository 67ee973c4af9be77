package com.example.blankfilling;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * BlockItem that always shows the enchantment glint effect.
 * Used for all Blank Filling blocks.
 */
public class GlintBlockItem extends BlockItem {
    public GlintBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * Returns true for every stack, so each Blank Filling block item shows the glint without any
     * enchantment.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}
