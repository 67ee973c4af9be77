/*
 * Mod entry point: hands the block, item, block-entity-type and creative-tab registers to the mod
 * event bus, listens there for capability registration, and registers the common config spec.
 */
package com.example.blankfilling;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("blankfilling")
public class BlankFilling {
    public BlankFilling(IEventBus modBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        modBus.addListener(ModBlockEntities::registerCapabilities);
        modContainer.registerConfig(ModConfig.Type.COMMON, ModConfigs.SPEC);
    }
}
