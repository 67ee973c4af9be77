/*
 * Registers the mod's four block entity types with a NeoForge deferred register and exposes the
 * fluid pipe's fluid handler capability. Three types create the kinetic block entity, each for a
 * different pair of blocks, and one creates the fluid pipe block entity. Each type is built lazily
 * when the registry calls its supplier. The supplier stores the result in a static field that the
 * factory lambda reads later, so every block entity receives the type object that created it.
 */
package com.example.blankfilling;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {

    /**
     * Declared before the suppliers below because static fields initialize top to bottom and
     * register needs this instance to exist.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "blankfilling");

    // The built types are kept here so each block entity factory can pass
    // its own type to the constructor.
    private static BlockEntityType<BlankFillingKineticBlockEntity> kineticType;
    private static BlockEntityType<BlankFillingKineticBlockEntity> simpleKineticType;
    private static BlockEntityType<BlankFillingKineticBlockEntity> largeKineticType;
    private static BlockEntityType<BlankFillingFluidPipeBlockEntity> fluidPipeType;

    /**
     * The supplier runs during block entity type registration, after blocks are registered, so the
     * ModBlocks get() calls resolve; build(null) passes no data fixer type.
     */
    @SuppressWarnings("ConstantConditions")
    public static final Supplier<BlockEntityType<BlankFillingKineticBlockEntity>> BLANKFILLING_KINETIC =
            register("blankfilling_kinetic", () -> {
                // The factory reads kineticType only when a block entity is created, which is
                // after this assignment has run.
                kineticType = BlockEntityType.Builder
                        .of(
                                (pos, state) -> new BlankFillingKineticBlockEntity(kineticType, pos, state),
                                ModBlocks.BLANKFILLING_ANDESITE_ENCASED_SHAFT.get(),
                                ModBlocks.BLANKFILLING_BRASS_ENCASED_SHAFT.get()
                        )
                        .build(null);
                return kineticType;
            });

    @SuppressWarnings("ConstantConditions")
    public static final Supplier<BlockEntityType<BlankFillingKineticBlockEntity>> BLANKFILLING_SIMPLE_KINETIC =
            register("blankfilling_simple_kinetic", () -> {
                simpleKineticType = BlockEntityType.Builder
                        .of(
                                (pos, state) -> new BlankFillingKineticBlockEntity(simpleKineticType, pos, state),
                                ModBlocks.BLANKFILLING_ANDESITE_ENCASED_COGWHEEL.get(),
                                ModBlocks.BLANKFILLING_BRASS_ENCASED_COGWHEEL.get()
                        )
                        .build(null);
                return simpleKineticType;
            });

    @SuppressWarnings("ConstantConditions")
    public static final Supplier<BlockEntityType<BlankFillingKineticBlockEntity>> BLANKFILLING_LARGE_KINETIC =
            register("blankfilling_large_kinetic", () -> {
                largeKineticType = BlockEntityType.Builder
                        .of(
                                (pos, state) -> new BlankFillingKineticBlockEntity(largeKineticType, pos, state),
                                ModBlocks.BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL.get(),
                                ModBlocks.BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL.get()
                        )
                        .build(null);
                return largeKineticType;
            });

    @SuppressWarnings("ConstantConditions")
    public static final Supplier<BlockEntityType<BlankFillingFluidPipeBlockEntity>> BLANKFILLING_FLUID_PIPE =
            register("blankfilling_fluid_pipe", () -> {
                fluidPipeType = BlockEntityType.Builder
                        .of(
                                (pos, state) -> new BlankFillingFluidPipeBlockEntity(fluidPipeType, pos, state),
                                ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get()
                        )
                        .build(null);
                return fluidPipeType;
            });

    // ── Fluid Capability ────────────────────────────────────────
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The provider returns the block entity itself for every side, so the pipe block entity
        // serves as its own fluid handler; BLANKFILLING_FLUID_PIPE.get() only resolves once
        // registration has filled the holder.
        event.registerBlockEntity(
                Capabilities.FluidHandler.BLOCK,
                BLANKFILLING_FLUID_PIPE.get(),
                (pipeBe, side) -> pipeBe
        );
    }

    private static <T extends BlockEntity> Supplier<BlockEntityType<T>> register(
            String name, Supplier<BlockEntityType<T>> s) {
        // Hands back the register's holder as a plain Supplier of the built type.
        return BLOCK_ENTITY_TYPES.register(name, s);
    }

    private ModBlockEntities() {
    }
}
