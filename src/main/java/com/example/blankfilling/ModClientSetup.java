/*
 * Client-side wiring for the mod's encased blocks, driven by two mod-bus events. Client setup
 * registers a renderer and a Flywheel visualizer for each of the three kinetic block entity types.
 * It also sets up connected-texture casing connectivity and, through the register helpers, queues
 * model wrappers in MODEL_SWAPS. The model-bake event wraps the plain casings' baked models
 * directly, then applies every queued swap to all block-state models of its block. Only swaps
 * already in the list when the bake event fires are applied, so the helpers must have run by then
 * to take effect.
 */
package com.example.blankfilling;

import com.simibubi.create.AllSpriteShifts;
import com.simibubi.create.CreateClient;
import com.simibubi.create.content.decoration.encasing.EncasedCTBehaviour;
import com.simibubi.create.content.fluids.PipeAttachmentModel;
import com.simibubi.create.content.fluids.pipes.EncasedPipeBlock;
import com.simibubi.create.content.kinetics.base.ShaftRenderer;
import com.simibubi.create.content.kinetics.base.SingleAxisRotatingVisual;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedCogCTBehaviour;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedCogRenderer;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedCogVisual;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedCogwheelBlock;
import com.simibubi.create.content.kinetics.simpleRelays.encased.EncasedShaftBlock;
import com.simibubi.create.foundation.block.connected.CTModel;
import com.simibubi.create.foundation.block.connected.CTSpriteShiftEntry;
import com.simibubi.create.foundation.model.ModelSwapper;

import dev.engine_room.flywheel.lib.visualization.SimpleBlockEntityVisualizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = "blankfilling", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModClientSetup {
    /**
     * Pairs a block with the function that replaces each of its baked models, here always by
     * wrapping it in a connected-texture model.
     */
    private record ModelSwap(Block block, Function<BakedModel, BakedModel> wrapper) {
    }

    /**
     * Filled by the register helpers during client setup and read on each model bake. Nothing
     * removes entries, so each helper call adds exactly one swap.
     */
    private static final List<ModelSwap> MODEL_SWAPS = new ArrayList<>();

    private ModClientSetup() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Each block entity type gets both a classic renderer and a Flywheel visual of matching
        // shape: a bare shaft for the plain kinetic type, a small encased cog for the simple type
        // and a large encased cog for the large type.
        BlockEntityRenderers.register(ModBlockEntities.BLANKFILLING_KINETIC.get(), ShaftRenderer::new);
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.BLANKFILLING_KINETIC.get())
                .factory(SingleAxisRotatingVisual::shaft)
                .apply();
        BlockEntityRenderers.register(ModBlockEntities.BLANKFILLING_SIMPLE_KINETIC.get(), EncasedCogRenderer::small);
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.BLANKFILLING_SIMPLE_KINETIC.get())
                .factory(EncasedCogVisual::small)
                .apply();
        BlockEntityRenderers.register(ModBlockEntities.BLANKFILLING_LARGE_KINETIC.get(), EncasedCogRenderer::large);
        SimpleBlockEntityVisualizer.builder(ModBlockEntities.BLANKFILLING_LARGE_KINETIC.get())
                .factory(EncasedCogVisual::large)
                .apply();

        // The three full casing blocks connect their textures to neighbours using Create's own
        // andesite, brass and copper casing sprites.
        CreateClient.CASING_CONNECTIVITY.makeCasing(ModBlocks.BLANKFILLING_ANDESITE_CASING.get(), AllSpriteShifts.ANDESITE_CASING);
        CreateClient.CASING_CONNECTIVITY.makeCasing(ModBlocks.BLANKFILLING_BRASS_CASING.get(), AllSpriteShifts.BRASS_CASING);
        CreateClient.CASING_CONNECTIVITY.makeCasing(ModBlocks.BLANKFILLING_COPPER_CASING.get(), AllSpriteShifts.COPPER_CASING);

        // The helpers set connectivity at once but only queue model wrappers, which onModelBake
        // applies later.
        registerShaft(ModBlocks.BLANKFILLING_ANDESITE_ENCASED_SHAFT.get(), AllSpriteShifts.ANDESITE_CASING);
        registerShaft(ModBlocks.BLANKFILLING_BRASS_ENCASED_SHAFT.get(), AllSpriteShifts.BRASS_CASING);
        registerCogwheel(ModBlocks.BLANKFILLING_ANDESITE_ENCASED_COGWHEEL.get(), AllSpriteShifts.ANDESITE_CASING, false);
        registerCogwheel(ModBlocks.BLANKFILLING_BRASS_ENCASED_COGWHEEL.get(), AllSpriteShifts.BRASS_CASING, false);
        registerCogwheel(ModBlocks.BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL.get(), AllSpriteShifts.ANDESITE_CASING, true);
        registerCogwheel(ModBlocks.BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL.get(), AllSpriteShifts.BRASS_CASING, true);
        registerPipe(ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get(), AllSpriteShifts.COPPER_CASING);
    }

    @SubscribeEvent
    public static void onModelBake(ModelEvent.ModifyBakingResult event) {
        Map<ModelResourceLocation, BakedModel> models = event.getModels();
        registerCasingModel(ModBlocks.BLANKFILLING_ANDESITE_CASING.get(), AllSpriteShifts.ANDESITE_CASING, models);
        registerCasingModel(ModBlocks.BLANKFILLING_BRASS_CASING.get(), AllSpriteShifts.BRASS_CASING, models);
        registerCasingModel(ModBlocks.BLANKFILLING_COPPER_CASING.get(), AllSpriteShifts.COPPER_CASING, models);

        // The casings are wrapped above without going through the list. The encased shafts, large
        // cogwheels and pipe come from MODEL_SWAPS.
        for (ModelSwap swap : MODEL_SWAPS) {
            List<ModelResourceLocation> locations = ModelSwapper.getAllBlockStateModelLocations(swap.block());
            ModelSwapper.swapModels(models, locations, swap.wrapper());
        }
    }

    /**
     * Swaps every block-state model of the casing for a connected-texture model that uses the
     * given sprite shift.
     */
    private static void registerCasingModel(Block block, CTSpriteShiftEntry shift, Map<ModelResourceLocation, BakedModel> models) {
        List<ModelResourceLocation> locations = ModelSwapper.getAllBlockStateModelLocations(block);
        ModelSwapper.swapModels(models, locations, model -> new CTModel(model, new EncasedCTBehaviour(shift)));
    }

    private static void registerShaft(Block block, CTSpriteShiftEntry shift) {
        // A face connects only when its axis differs from the shaft's. With AXIS = Y, the four
        // side faces connect, while up and down, where the shaft passes through, do not.
        CreateClient.CASING_CONNECTIVITY.make(block, shift,
                (state, face) -> face.getAxis() != state.getValue(EncasedShaftBlock.AXIS));
        MODEL_SWAPS.add(new ModelSwap(block, model -> new CTModel(model, new EncasedCTBehaviour(shift))));
    }

    /**
     * Example with AXIS = Y: UP connects only when TOP_SHAFT is false and DOWN only when
     * BOTTOM_SHAFT is false, and the four side faces never connect.
     */
    private static void registerCogwheel(Block block, CTSpriteShiftEntry shift, boolean large) {
        // Connect only on the axis faces that have no shaft sticking out
        CreateClient.CASING_CONNECTIVITY.make(block, shift,
                (state, face) -> face.getAxis() == state.getValue(EncasedCogwheelBlock.AXIS)
                        && !state.getValue(face.getAxisDirection() == Direction.AxisDirection.POSITIVE
                        ? EncasedCogwheelBlock.TOP_SHAFT
                        : EncasedCogwheelBlock.BOTTOM_SHAFT));
        // Both sizes get connectivity, but only large cogwheels have their models wrapped here,
        // using the cog-specific behaviour.
        if (large) {
            MODEL_SWAPS.add(new ModelSwap(block, model -> new CTModel(model, new EncasedCogCTBehaviour(shift))));
        }
    }

    // Opened by a right-click on an encased block, on the client only
    public static void openKineticScreen(BlockPos pos) {
        Minecraft.getInstance().setScreen(new BlankFillingScreen(pos));
    }

    /**
     * Client-only counterpart of openKineticScreen for the encased fluid pipe.
     */
    public static void openFluidScreen(BlockPos pos) {
        Minecraft.getInstance().setScreen(new BlankFillingFluidScreen(pos));
    }

    private static void registerPipe(Block block, CTSpriteShiftEntry shift) {
        // A face connects only where the pipe's property for that face is false, so a side with a
        // pipe connection stays unconnected.
        CreateClient.CASING_CONNECTIVITY.make(block, shift,
                (state, face) -> !state.getValue(EncasedPipeBlock.FACING_TO_PROPERTY_MAP.get(face)));
        // The connected-texture model is itself wrapped in Create's pipe attachment model with
        // ambient occlusion.
        MODEL_SWAPS.add(new ModelSwap(block,
                model -> PipeAttachmentModel.withAO(new CTModel(model, new EncasedCTBehaviour(shift)))));
    }
}
