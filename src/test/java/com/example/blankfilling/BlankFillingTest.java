/*
 * JUnit checks of each part of the mod, run in the single world that the example's start() builds,
 * with the same player-like helpers. Tests that need a block place their own at POS, replacing
 * whatever an earlier test left there, since the tests share one level. Tests that change config
 * values or move the player put them back in a finally block, so later tests see the defaults.
 */
package com.example.blankfilling;

import static com.example.blankfilling.BlankFillingExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.decoration.encasing.EncasedBlock;
import com.simibubi.create.content.decoration.encasing.EncasingRegistry;
import com.simibubi.create.content.fluids.PipeAttachmentModel;
import com.simibubi.create.foundation.block.connected.CTModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.ingredients.ITypedIngredient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each job of the mod, run on the stand-in as the example starts it. */
class BlankFillingTest {
    /**
     * Kept apart from the origin that main() uses.
     */
    private static final BlockPos POS = new BlockPos(1, 64, 0);
    private static final IFluidHandler.FluidAction EXECUTE = IFluidHandler.FluidAction.EXECUTE;

    @BeforeAll
    static void startUp() {
        // Does nothing if the world is already started.
        start();
    }

    // The block entity type of each Create part's blankfilling variants
    private static Map<String, BlockEntityType<?>> parts() {
        // Maps each Create base part's id to the block entity type its encased variants should
        // use.
        return Map.of("shaft", ModBlockEntities.BLANKFILLING_KINETIC.get(), "cogwheel", ModBlockEntities.BLANKFILLING_SIMPLE_KINETIC.get(),
                "large_cogwheel", ModBlockEntities.BLANKFILLING_LARGE_KINETIC.get(), "fluid_pipe", ModBlockEntities.BLANKFILLING_FLUID_PIPE.get());
    }

    private static List<Block> variants(String part) {
        // The encased variants the mod registered for that base block.
        return EncasingRegistry.getVariants(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("create", part)));
    }

    /**
     * Casing items in the order the creative tab is expected to list them.
     */
    private static List<Item> casings() {
        return List.of(ModBlocks.BLANKFILLING_ANDESITE_CASING.get().asItem(), ModBlocks.BLANKFILLING_BRASS_CASING.get().asItem(),
                ModBlocks.BLANKFILLING_COPPER_CASING.get().asItem());
    }

    @Test
    void loadingRegistersBlocksItemsBlockEntityTypesTabAndConfig() {
        List<ResourceLocation> ids = BuiltInRegistries.BLOCK.keySet().stream()
                .filter(id -> id.getNamespace().equals("blankfilling")).toList();
        // Three casings plus the seven encased variants counted in the next test.
        assertEquals(10, ids.size());
        for (ResourceLocation id : ids) {
            // Each block must have a GlintBlockItem for that same block, and its stack must glint.
            assertTrue(id.getPath().startsWith("blankfilling_")
                    && BuiltInRegistries.ITEM.get(id) instanceof GlintBlockItem item && item.getBlock() == BuiltInRegistries.BLOCK.get(id)
                    && item.isFoil(new ItemStack(item)), id.toString());
        }
        // A type may accept a variant's state only when the variant belongs to that type's own
        // part; a cogwheel block is rejected by the shaft type.
        parts().forEach((part, type) -> parts().keySet().forEach(other -> variants(other).forEach(block ->
                assertEquals(part.equals(other), type.isValid(block.defaultBlockState())))));
        assertEquals(casings(), ModCreativeTabs.BLANKFILLING_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        // The default cap is Integer.MAX_VALUE as a double, and both fluid lists start empty.
        assertEquals(2147483647.0, ModConfigs.MAX_STRESS_CAPACITY.get());
        assertEquals(List.of(), ModConfigs.FLUID_WHITELIST.get());
        assertEquals(List.of(), ModConfigs.FLUID_BLACKLIST.get());
    }

    @Test
    void encasedVariantsKeepTheirCasingMakeTheirBlockEntitiesAndOpenTheirScreens() {
        assertEquals(7, parts().keySet().stream().mapToInt(part -> variants(part).size()).sum());
        parts().forEach((part, type) -> variants(part).forEach(block -> {
            // Each variant's casing must be one of the mod's three casings.
            assertTrue(casings().contains(((EncasedBlock) block).getCasing().asItem()));
            place(block, POS);
            boolean pipe = part.equals("fluid_pipe");
            assertSame(type, serverLevel.getBlockEntity(POS).getType());
            assertEquals(pipe ? BlankFillingFluidPipeBlockEntity.class : BlankFillingKineticBlockEntity.class,
                    serverLevel.getBlockEntity(POS).getClass());
            assertEquals(pipe ? BlankFillingFluidScreen.class : BlankFillingScreen.class, rightClick(POS).getClass());
            // The server's side of the click opens nothing
            Minecraft.getInstance().setScreen(null);
            serverLevel.getBlockState(POS).useWithoutItem(serverLevel, player, new BlockHitResult(null, Direction.UP, POS, false));
            assertNull(Minecraft.getInstance().screen);
        }));
    }

    private static <I> ITypedIngredient<I> ingredient(I value) {
        // A minimal typed ingredient that returns the value given.
        return () -> value;
    }

    @Test
    @SuppressWarnings("unchecked")
    void jeiGhostDropsSetTheFluidBoxAndCasingsAreCatalysts() {
        place(ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get(), POS);
        var screen = (BlankFillingFluidScreen) rightClick(POS);
        // The map stores handlers with a wildcard type, hence the unchecked cast.
        var ghost = (IGhostIngredientHandler<BlankFillingFluidScreen>) JEI.ghostHandlers.get(BlankFillingFluidScreen.class);
        EditBox fluidBox = widget(screen, EditBox.class, FLUID_ID);
        // The bucket's fluid is read through its item capability, giving one target over the fluid
        // box.
        var targets = ghost.getTargetsTyped(screen, ingredient(new ItemStack(WATER_BUCKET)), false);
        assertEquals(List.of(screen.getFluidBoxArea()), targets.stream().map(IGhostIngredientHandler.Target::getArea).toList());
        // The target writes the fluid it found when it was looked up, so the argument here can be
        // null.
        targets.get(0).accept(null);
        assertEquals("minecraft:water", fluidBox.getValue());
        // Flowing lava still gives a target, but accepting it leaves the box unchanged.
        ghost.getTargetsTyped(screen, ingredient(new FluidStack(Fluids.FLOWING_LAVA, 1000)), false).get(0).accept(null);
        assertEquals("minecraft:water", fluidBox.getValue());
        ghost.getTargetsTyped(screen, ingredient(new FluidStack(Fluids.LAVA, 1000)), false).get(0).accept(null);
        assertEquals("minecraft:lava", fluidBox.getValue());
        // A casing holds no fluid, so it offers no drop target.
        assertEquals(List.of(), ghost.getTargetsTyped(screen, ingredient(new ItemStack(ModBlocks.BLANKFILLING_BRASS_CASING.get())), false));

        assertEquals(casings(), JEI.catalysts.get(ResourceLocation.fromNamespaceAndPath("create", "item_application")).stream()
                .map(ItemStack::getItem).toList());
    }

    @Test
    void modelBakingWrapsCasingShaftLargeCogwheelAndPipeModels() {
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getNamespace().equals("blankfilling")).forEach(id -> {
            String path = id.getPath();
            // Pipe ids expect PipeAttachmentModel; every other id expects CTModel.
            Class<?> wrapper = path.endsWith("pipe") ? PipeAttachmentModel.class : CTModel.class;
            // Only a path ending _encased_cogwheel must not be wrapped, so small cogwheels stay
            // unwrapped while large ones, whose path does not end that way, must be.
            assertEquals(!path.endsWith("_encased_cogwheel"), wrapper.isInstance(MODELS.get(new ModelResourceLocation(id, ""))), path);
        });
    }

    private static BlankFillingKineticBlockEntity placeShaft() {
        place(ModBlocks.BLANKFILLING_BRASS_ENCASED_SHAFT.get(), POS);
        return (BlankFillingKineticBlockEntity) serverLevel.getBlockEntity(POS);
    }

    private static IFluidHandler pipe() {
        // A null side asks for the handler that is not tied to a face.
        return serverLevel.getCapability(Capabilities.FluidHandler.BLOCK, POS, null);
    }

    @Test
    void kineticScreenSetsTheSourceAndShowsItOnReopening() {
        assertEquals("generated speed: -64.0 RPM, stress capacity: 4096 SU", kinetic(POS, "-64", "4096"));
        // Once applied, the config is also the block entity's current speed.
        assertEquals(-64f, ((BlankFillingKineticBlockEntity) serverLevel.getBlockEntity(POS)).getSpeed());
        Screen screen = rightClick(POS);
        // Reopening fills the boxes from the stored values.
        assertEquals("-64", widget(screen, EditBox.class, SPEED).getValue());
        assertEquals("4096", widget(screen, EditBox.class, STRESS).getValue());
    }

    @Test
    void kineticHandlerRefusesFarPlayersAndValuesOutOfRange() {
        BlankFillingKineticBlockEntity source = placeShaft();
        try {
            // At z 70 the player is too far away, so this packet is dropped.
            player.setPos(1.5, 65, 70);
            ModPackets.sendConfig(POS, 10, 10);
            player.setPos(1.5, 65, 2.5);
            // Each of these is refused: -257 RPM, a NaN speed, a negative capacity, and 1001 SU
            // over the cap of 1000 set below.
            ModPackets.sendConfig(POS, -257, 10);
            ModPackets.sendConfig(POS, Float.NaN, 10);
            ModPackets.sendConfig(POS, 10, -1);
            ModConfigs.MAX_STRESS_CAPACITY.set(1000.0);
            ModPackets.sendConfig(POS, 10, 1001);
            assertFalse(source.hasCustomConfig());
            // 256 RPM with a capacity equal to the cap is accepted.
            ModPackets.sendConfig(POS, 256, 1000);
            assertEquals(256f, source.getGeneratedSpeed());
        } finally {
            // Restores the default cap even if an assertion failed.
            ModConfigs.MAX_STRESS_CAPACITY.set(2147483647.0);
        }
    }

    @Test
    void emptyFieldTurnsRedAndSendsNothing() {
        BlankFillingKineticBlockEntity source = placeShaft();
        Screen screen = rightClick(POS);
        type(screen, SPEED, "30");
        press(screen, CONFIRM);
        // An empty stress box turns red, the screen stays open, and nothing is sent.
        assertEquals(0xFFFF5555, widget(screen, EditBox.class, STRESS).getTextColor());
        assertSame(screen, Minecraft.getInstance().screen);
        assertFalse(source.hasCustomConfig());
        // Typing into the box brings back the normal text colour.
        assertEquals(0xFFE0E0E0, type(screen, STRESS, "5").getTextColor());
    }

    @Test
    void fluidScreenSetsAFiniteOrEndlessSupply() {
        assertEquals("first drain: minecraft:water 1000 mB\nsecond drain: minecraft:water 500 mB",
                fluid(POS, "minecraft:water", "1500", null));
        // Once the 1500 mB are drained, a third drain gives nothing.
        assertTrue(pipe().drain(1000, EXECUTE).isEmpty());
        assertEquals("first drain: minecraft:lava 1000 mB\nsecond drain: minecraft:lava 1000 mB", fluid(POS, "minecraft:lava", "inf", null));
    }

    @Test
    void potionRidesOnTheDrainedFluid() {
        assertEquals("first drain: create:potion 1000 mB, potion minecraft:regeneration\n"
                + "second drain: create:potion 1000 mB, potion minecraft:regeneration", fluid(POS, "minecraft:water", "3000", "regeneration"));
        var potion = BuiltInRegistries.FLUID.get(ResourceLocation.fromNamespaceAndPath("create", "potion"));
        // Asking for the potion fluid without the potion component matches nothing, even for 500
        // mB.
        assertTrue(pipe().drain(new FluidStack(potion, 500), EXECUTE).isEmpty());
        // What getFluidInTank reports carries the component, so draining it takes the last 1000 of
        // the 3000.
        assertEquals(1000, pipe().drain(pipe().getFluidInTank(0), EXECUTE).getAmount());
    }

    @Test
    void fluidHandlerRefusesUnknownFluidsAmountsAndPotions() {
        place(ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get(), POS);
        // Each is refused: milk is not registered, "lots" is not a number, 0 mB is too little, and
        // luck is not a known potion.
        ModPackets.sendFluidConfig(POS, "minecraft:milk", "100", null);
        ModPackets.sendFluidConfig(POS, "minecraft:water", "lots", null);
        ModPackets.sendFluidConfig(POS, "minecraft:water", "0", null);
        ModPackets.sendFluidConfig(POS, "create:potion", "100", "minecraft:luck");
        assertFalse(((BlankFillingFluidPipeBlockEntity) serverLevel.getBlockEntity(POS)).hasFluidConfig());
    }

    private static List<String> listedFluids(Screen screen) {
        // The search box is cleared first so the typed text is not added to old text.
        widget(screen, EditBox.class, SEARCH).setValue("");
        type(screen, SEARCH, "minecraft:");
        List<String> listed = new ArrayList<>();
        // Clicking a row fills the fluid box, so each row is recorded from it until a click finds
        // no row.
        for (int row = 0; clickListRow(screen, row); row++) {
            listed.add(widget(screen, EditBox.class, FLUID_ID).getValue());
        }
        return listed;
    }

    @Test
    void listShowsSourceFluidsWithTheBlacklistOverTheWhitelist() {
        place(ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get(), POS);
        Screen screen = rightClick(POS);
        // The empty fluid and the flowing fluids are left out.
        assertEquals(List.of("minecraft:lava", "minecraft:water"), listedFluids(screen));
        ModConfigs.FLUID_WHITELIST.set(List.of("minecraft:water", "minecraft:lava"));
        ModConfigs.FLUID_BLACKLIST.set(List.of("minecraft:lava"));
        try {
            // The refresh button reloads the list with the new config; lava is on both lists, and
            // the blacklist wins.
            press(screen, "⟳");
            assertEquals(List.of("minecraft:water"), listedFluids(screen));
        } finally {
            // Both lists are emptied again for the other tests.
            ModConfigs.FLUID_WHITELIST.set(List.of());
            ModConfigs.FLUID_BLACKLIST.set(List.of());
        }
    }

    private static <T extends BlockEntity> T saveAndLoad(BlockEntityType<T> type) {
        T loaded = type.create(POS, serverLevel.getBlockState(POS));
        // Saves the block entity at POS and loads the data into a fresh one of the same type, with
        // no registry lookup.
        loaded.loadWithComponents(serverLevel.getBlockEntity(POS).saveWithoutMetadata(null), null);
        return loaded;
    }

    @Test
    void configsAndWhatIsLeftOutlastSaveAndLoad() {
        kinetic(POS, "32", "512");
        var source = saveAndLoad(ModBlockEntities.BLANKFILLING_KINETIC.get());
        assertTrue(source.hasCustomConfig() && source.getGeneratedSpeed() == 32f && source.getCustomCapacity() == 512L);
        fluid(POS, "minecraft:water", "2500", null);
        var pipe = saveAndLoad(ModBlockEntities.BLANKFILLING_FLUID_PIPE.get());
        // The configured amount of 2500 survives even though fluid() has already drained 2000.
        assertEquals("minecraft:water 2500", pipe.getFluidId() + " " + pipe.getAmountMB());
        // The 500 mB that are left are saved too, so the copy gives only 500.
        assertEquals(500, pipe.drain(1000, EXECUTE).getAmount());
    }
}
