/*
 * Registers every Blank Filling block together with an item of the same name. Three plain casings
 * come first, followed by encased shafts, cogwheels, large cogwheels and a copper fluid pipe, each
 * tied to one casing supplier. Every helper registers a block supplier and a GlintBlockItem whose
 * supplier looks that block up. Each helper then returns the block supplier, which other code,
 * such as the block entity registrations, resolves after registration.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.CasingBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    /**
     * Both registers are declared above the block fields because static fields initialize top to
     * bottom and every helper call below uses them.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("blankfilling");
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("blankfilling");

    // ── Basic Casing Blocks ──────────────────────────────────
    public static final Supplier<CasingBlock> BLANKFILLING_ANDESITE_CASING = registerCasing(
            "blankfilling_andesite_casing", MapColor.PODZOL, SoundType.WOOD);

    public static final Supplier<CasingBlock> BLANKFILLING_BRASS_CASING = registerCasing(
            "blankfilling_brass_casing", MapColor.TERRACOTTA_BROWN, SoundType.WOOD);

    public static final Supplier<CasingBlock> BLANKFILLING_COPPER_CASING = registerCasing(
            "blankfilling_copper_casing", MapColor.TERRACOTTA_LIGHT_GRAY, SoundType.COPPER);

    // ── Encased Block Variants ───────────────────────────────
    public static final Supplier<BlankFillingEncasedShaftBlock> BLANKFILLING_ANDESITE_ENCASED_SHAFT =
            registerEncasedShaft("blankfilling_andesite_encased_shaft",
                    MapColor.PODZOL, BLANKFILLING_ANDESITE_CASING);

    /**
     * Each encased block receives a casing field's Supplier value, so the casing fields must be
     * declared above these; declared later, they would still be null when passed here.
     */
    public static final Supplier<BlankFillingEncasedShaftBlock> BLANKFILLING_BRASS_ENCASED_SHAFT =
            registerEncasedShaft("blankfilling_brass_encased_shaft",
                    MapColor.TERRACOTTA_BROWN, BLANKFILLING_BRASS_CASING);

    /**
     * The boolean selects the large variant: false for the two small cogwheels, true for the two
     * large ones below.
     */
    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_ANDESITE_ENCASED_COGWHEEL =
            registerEncasedCogwheel("blankfilling_andesite_encased_cogwheel",
                    MapColor.PODZOL, false, BLANKFILLING_ANDESITE_CASING);

    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_BRASS_ENCASED_COGWHEEL =
            registerEncasedCogwheel("blankfilling_brass_encased_cogwheel",
                    MapColor.TERRACOTTA_BROWN, false, BLANKFILLING_BRASS_CASING);

    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_ANDESITE_ENCASED_LARGE_COGWHEEL =
            registerEncasedCogwheel("blankfilling_andesite_encased_large_cogwheel",
                    MapColor.PODZOL, true, BLANKFILLING_ANDESITE_CASING);

    public static final Supplier<BlankFillingEncasedCogwheelBlock> BLANKFILLING_BRASS_ENCASED_LARGE_COGWHEEL =
            registerEncasedCogwheel("blankfilling_brass_encased_large_cogwheel",
                    MapColor.TERRACOTTA_BROWN, true, BLANKFILLING_BRASS_CASING);

    // ── Fluid Pipe Block ────────────────────────────────────────
    public static final Supplier<BlankFillingEncasedPipeBlock> BLANKFILLING_COPPER_ENCASED_FLUID_PIPE =
            registerEncasedPipe("blankfilling_copper_encased_fluid_pipe", BLANKFILLING_COPPER_CASING);

    // ── Helper Methods ──────────────────────────────────────────

    private static Supplier<CasingBlock> registerCasing(
            String name, MapColor mapColor, SoundType soundType) {
        // Hardness 1.5 and blast resistance 6.0, shared by the casings and all kinetic variants;
        // only the fluid pipe uses hardness 3.0.
        var block = BLOCKS.register(name, () ->
                new CasingBlock(BlockBehaviour.Properties.of()
                        .mapColor(mapColor)
                        .strength(1.5f, 6.0f)
                        .sound(soundType)));
        // block.get() runs only when the item registry invokes this supplier, and NeoForge
        // registers blocks before items, so the block exists by then.
        ITEMS.register(name, () -> new GlintBlockItem(block.get(), new Item.Properties()));
        return block;
    }

    private static Supplier<BlankFillingEncasedShaftBlock> registerEncasedShaft(
            String name, MapColor mapColor, Supplier<CasingBlock> casing) {
        // noOcclusion marks the block as not hiding the faces of neighbouring blocks, unlike the
        // plain casings, which keep the default.
        var block = BLOCKS.register(name, () ->
                new BlankFillingEncasedShaftBlock(
                        BlockBehaviour.Properties.of()
                                .mapColor(mapColor)
                                .strength(1.5f, 6.0f)
                                .noOcclusion(),
                        casing));
        ITEMS.register(name, () -> new GlintBlockItem(block.get(), new Item.Properties()));
        return block;
    }

    private static Supplier<BlankFillingEncasedCogwheelBlock> registerEncasedCogwheel(
            String name, MapColor mapColor, boolean large, Supplier<CasingBlock> casing) {
        var block = BLOCKS.register(name, () ->
                new BlankFillingEncasedCogwheelBlock(
                        BlockBehaviour.Properties.of()
                                .mapColor(mapColor)
                                .strength(1.5f, 6.0f)
                                .noOcclusion(),
                        large,
                        casing));
        ITEMS.register(name, () -> new GlintBlockItem(block.get(), new Item.Properties()));
        return block;
    }

    private static Supplier<BlankFillingEncasedPipeBlock> registerEncasedPipe(
            String name, Supplier<CasingBlock> casing) {
        // The map colour is fixed here rather than passed in, and matches the copper casing's
        // colour.
        var block = BLOCKS.register(name, () ->
                new BlankFillingEncasedPipeBlock(
                        BlockBehaviour.Properties.of()
                                .mapColor(MapColor.TERRACOTTA_LIGHT_GRAY)
                                .strength(3.0f, 6.0f)
                                .noOcclusion(),
                        casing));
        ITEMS.register(name, () -> new GlintBlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Never instantiated; the class only holds static registrations.
     */
    private ModBlocks() {
    }
}
