/*
 * During common setup, registers the mod's encased blocks as encasing variants of Create's shaft,
 * cogwheel, large cogwheel and fluid pipe, looked up by id in the block registry. The shaft and
 * both cogwheels each gain an andesite and a brass variant, and the pipe gains a copper one.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.EncasableBlock;
import com.simibubi.create.content.decoration.encasing.EncasingRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "blankfilling", bus = EventBusSubscriber.Bus.MOD)
public final class ModRegistries {
    private ModRegistries() {
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Queued to run on the main thread after the parallel mod setup phase, because the shared
        // encasing registry is changed here.
        event.enqueueWork(() -> {
            Block shaft = getCreateBlock("shaft");
            Block cogwheel = getCreateBlock("cogwheel");
            Block largeCogwheel = getCreateBlock("large_cogwheel");
            Block fluidPipe = getCreateBlock("fluid_pipe");

            // The intersection cast throws ClassCastException at runtime if the looked-up block
            // does not implement EncasableBlock.
            EncasingRegistry.addVariant((Block & EncasableBlock) shaft, ModBlocks.BLANKFILLING_ANDESITE_ENCASED_SHAFT.get());
            EncasingRegistry.addVariant((Block & EncasableBlock) shaft, ModBlocks.BLANKFILLING_BRASS_ENCASED_SHAFT.get());

            EncasingRegistry.addVariant((Block & EncasableBlock) cogwheel, ModBlocks.BLANKFILLING_ANDESITE_ENCASED_COGWHEEL.get());
            EncasingRegistry.addVariant((Block & EncasableBlock) cogwheel, ModBlocks.BLANKFILLING_BRASS_ENCASED_COGWHEEL.get());

            EncasingRegistry.addVariant((Block & EncasableBlock) largeCogwheel, ModBlocks.BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL.get());
            EncasingRegistry.addVariant((Block & EncasableBlock) largeCogwheel, ModBlocks.BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL.get());

            EncasingRegistry.addVariant((Block & EncasableBlock) fluidPipe, ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get());
        });
    }

    private static Block getCreateBlock(String path) {
        // Resolves a block under the "create" namespace. The lookup happens at setup time, after
        // block registration has finished.
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", path));
    }
}
