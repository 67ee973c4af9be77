/*
 * Starts a small host world once and then drives the mod as a player would: place a block in both
 * levels, right-click it on the client, type into edit boxes and press buttons found by their
 * message, and read the result back from the server's block entity or its fluid capability.
 * start() must run before any other helper, because they all use the shared statics it fills:
 * serverLevel, player, MODELS and JEI. The registration order in start() follows NeoForge's: host
 * entries first, then the mod's registry, capability, payload, setup and model events, then JEI.
 * The tests reuse these same helpers and statics.
 */
package com.example.blankfilling;

import com.simibubi.create.content.decoration.encasing.EncasableBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.gui.handlers.IScreenHandler;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The example: plays the host's part on the stand-in (stubs/) and then what a player does.
 * Arguments: {@code kinetic RPM SU} or {@code fluid FLUID AMOUNT|inf [POTION]}.
 */
public final class BlankFillingExample {
    // The widgets a player uses, by their messages
    static final String SPEED = "screen.blankfilling.speed";
    static final String STRESS = "screen.blankfilling.stress";
    static final String FLUID_ID = "screen.blankfilling.fluid_id";
    static final String AMOUNT = "screen.blankfilling.amount";
    static final String SEARCH = "screen.blankfilling.search";
    static final String CONFIRM = "screen.blankfilling.confirm";
    static final String INFINITE = "screen.blankfilling.infinite";
    /**
     * Given one empty model for each block before the baking event, so the mod's listener has
     * entries to wrap; the tests read it afterwards.
     */
    static final Map<ModelResourceLocation, BakedModel> MODELS = new HashMap<>();
    /**
     * Holds whatever the JEI plugin registers, for the tests to inspect.
     */
    static final Jei JEI = new Jei();
    /**
     * A plain item that gets its fluid handler only through the capability registered in start().
     */
    static final Item WATER_BUCKET = new Item(new Item.Properties());
    /**
     * Null until start() has finished; this is the flag that makes start() run once.
     */
    static Level serverLevel;
    /**
     * Shared by every test, which may move it and must put it back.
     */
    static ServerPlayer player;

    private BlankFillingExample() { }

    public static void main(String[] args) {
        start();
        BlockPos pos = new BlockPos(0, 64, 0);
        // Needs exactly three arguments; the potion is the optional fourth of the fluid form and
        // is null when left out.
        if (args.length == 3 && args[0].equals("kinetic")) {
            System.out.println(kinetic(pos, args[1], args[2]));
        } else if ((args.length == 3 || args.length == 4) && args[0].equals("fluid")) {
            System.out.println(fluid(pos, args[1], args[2], args.length == 4 ? args[3] : null));
        } else {
            System.out.println("usage: kinetic RPM SU | fluid FLUID AMOUNT|inf [POTION]");
        }
    }

    /** Starts the host and the mod once, in NeoForge's order. */
    static synchronized void start() {
        // Later calls, from main and from every test class's setup, return at once; synchronized
        // keeps two callers from registering twice.
        if (serverLevel != null) {
            return;
        }
        // The host's own entries
        Map<String, Fluid> fluids = Map.of("empty", Fluids.EMPTY, "water", Fluids.WATER, "flowing_water", Fluids.FLOWING_WATER,
                "lava", Fluids.LAVA, "flowing_lava", Fluids.FLOWING_LAVA);
        // The flowing fluids and the empty fluid are registered as well; the list test expects the
        // screen to show only the two source fluids, lava and water.
        fluids.forEach((name, fluid) -> Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid));
        // The fluid a potion rides on; describe() prints it as create:potion.
        Registry.register(BuiltInRegistries.FLUID, ResourceLocation.fromNamespaceAndPath("create", "potion"),
                new Fluid(true, new FluidType("fluid.create.potion")));
        // Only these potions exist, so a potion such as minecraft:luck is unknown and the handler
        // refuses it.
        for (String potion : List.of("water", "healing", "regeneration", "long_regeneration")) {
            Registry.register(BuiltInRegistries.POTION, ResourceLocation.withDefaultNamespace(potion), new Potion());
        }
        for (String part : List.of("shaft", "cogwheel", "large_cogwheel", "fluid_pipe")) {
            // Plain blocks stand in for Create's four base parts; the mod's encased variants
            // attach to them, and the tests look the variants up through these ids.
            Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("create", part), new Encasable());
        }
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("water_bucket"), WATER_BUCKET);

        // The mod bus, the entry class and the @EventBusSubscriber classes, as NeoForge joins them
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(ModRegistries.class);
        modBus.register(ModPackets.class);
        modBus.register(ModClientSetup.class);
        new BlankFilling(modBus, new ModContainer());
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        // Block entity types come after blocks and items, because each type is built over its
        // blocks.
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
        RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
        // The host's capability for the bucket goes into the same event the mod fills, so the JEI
        // drop test can read water from a bucket.
        capabilities.registerItem(Capabilities.FluidHandler.ITEM, (stack, context) -> new BucketHandler(stack), WATER_BUCKET);
        modBus.post(capabilities);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        // Every block already registered, the mod's included, gets a placeholder keyed by its id
        // with an empty variant.
        for (ResourceLocation block : BuiltInRegistries.BLOCK.keySet()) {
            MODELS.put(new ModelResourceLocation(block, ""), new BakedModel() { });
        }
        modBus.post(new ModelEvent.ModifyBakingResult(MODELS));
        // The plugin's calls land in JEI, where the tests read the ghost handlers and catalysts.
        BlankFillingJeiPlugin jeiPlugin = new BlankFillingJeiPlugin();
        jeiPlugin.registerGuiHandlers(JEI);
        jeiPlugin.registerRecipeCatalysts(JEI);

        // A world of one server level, seen by the client through its own level
        Minecraft.getInstance().level = new Level(true);
        // Assigned last, after every registration, so the guard at the top trips only once setup
        // is complete.
        serverLevel = new Level(false);
        player = new ServerPlayer(serverLevel);
        // Close to blocks at the origin and at x 1; a test moves the player to z 70 to be refused
        // for distance.
        player.setPos(0.5, 65, 2.5);
        // The same player object is also the client's player, so actions taken from client screens
        // come from this server player.
        Minecraft.getInstance().player = player;
    }

    /** Places the shaft, sets RPM and SU in its screen, and tells what the block entity then does. */
    static String kinetic(BlockPos pos, String rpm, String su) {
        place(ModBlocks.BLANKFILLING_ANDESITE_ENCASED_SHAFT.get(), pos);
        Screen screen = rightClick(pos);
        type(screen, SPEED, rpm);
        type(screen, STRESS, su);
        press(screen, CONFIRM);
        // A placed shaft always carries this block entity type, so the cast holds.
        var source = (BlankFillingKineticBlockEntity) serverLevel.getBlockEntity(pos);
        // The screen or the server handler refused the values, so the config flag stayed false.
        if (!source.hasCustomConfig()) {
            return "refused: nothing changed";
        }
        // Create's network counts a source's capacity at its speed
        return "generated speed: " + source.getGeneratedSpeed() + " RPM, stress capacity: "
                + Math.round(source.calculateAddedStressCapacity() * Math.abs(source.getGeneratedSpeed())) + " SU";
    }

    /** Places the pipe, sets its fluid in its screen, and tells what two drains of 1000 mB give. */
    static String fluid(BlockPos pos, String fluid, String amount, String potion) {
        place(ModBlocks.BLANKFILLING_COPPER_ENCASED_FLUID_PIPE.get(), pos);
        Screen screen = rightClick(pos);
        type(screen, FLUID_ID, fluid);
        // The potion is picked before the amount; if it is not in the list, the method returns
        // before confirm, so nothing is sent.
        if (potion != null && !pickPotion(screen, potion)) {
            return "no such potion in the list: nothing changed";
        }
        // inf presses the endless-supply toggle instead of typing a number.
        if (amount.equals("inf")) {
            press(screen, INFINITE);
        } else {
            type(screen, AMOUNT, amount);
        }
        press(screen, CONFIRM);
        if (!((BlankFillingFluidPipeBlockEntity) serverLevel.getBlockEntity(pos)).hasFluidConfig()) {
            return "refused: nothing changed";
        }
        IFluidHandler handler = serverLevel.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
        // Concatenation runs left to right, so the first drain happens first: 1500 mB gives 1000
        // and then 500, while inf gives 1000 twice.
        return "first drain: " + describe(handler.drain(1000, IFluidHandler.FluidAction.EXECUTE))
                + "\nsecond drain: " + describe(handler.drain(1000, IFluidHandler.FluidAction.EXECUTE));
    }

    private static String describe(FluidStack stack) {
        if (stack.isEmpty()) {
            return "nothing";
        }
        // Present only on a potion fluid; the potion's registry key is added to the text.
        var potion = stack.get(DataComponents.POTION_CONTENTS);
        return BuiltInRegistries.FLUID.getKey(stack.getFluid()) + " " + stack.getAmount() + " mB"
                + (potion == null ? "" : ", potion " + BuiltInRegistries.POTION.getKey(potion.potion().get().value()));
    }

    /** The server places the block, and the client's level gets it too. */
    static void place(Block block, BlockPos pos) {
        // The server holds the block entity, and the client level needs the block too so that the
        // client-side click in rightClick finds it.
        serverLevel.setBlockAndUpdate(pos, block.defaultBlockState());
        Minecraft.getInstance().level.setBlockAndUpdate(pos, block.defaultBlockState());
    }

    /** A right-click with an empty hand on the client: returns the screen that opens, if any. */
    static Screen rightClick(BlockPos pos) {
        Minecraft minecraft = Minecraft.getInstance();
        // The screen is cleared first, so a non-null result can only come from this click.
        minecraft.setScreen(null);
        // Calls the block's use on the client level as a hit on the block's top face.
        minecraft.level.getBlockState(pos).useWithoutItem(minecraft.level, player,
                new BlockHitResult(null, Direction.UP, pos, false));
        return minecraft.screen;
    }

    static <T extends AbstractWidget> T widget(Screen screen, Class<T> type, String message) {
        // Picks the first child of the given class whose message text equals the key; throws
        // NoSuchElementException if none matches.
        return screen.children().stream().filter(type::isInstance).map(type::cast)
                .filter(widget -> widget.getMessage().getString().equals(message)).findFirst().orElseThrow();
    }

    /** Clicks into the box and types the text. */
    static EditBox type(Screen screen, String box, String text) {
        EditBox editBox = widget(screen, EditBox.class, box);
        // A vanilla EditBox ignores typed characters unless it has focus.
        editBox.setFocused(true);
        // Characters are typed one at a time, as by keyboard, so the box's filter and responder
        // see each step.
        text.chars().forEach(c -> editBox.charTyped((char) c, 0));
        return editBox;
    }

    static void press(Screen screen, String button) {
        widget(screen, Button.class, button).onPress();
    }

    /** Searches the list for the potion and clicks it, if it is there. */
    static boolean pickPotion(Screen screen, String potion) {
        // Drops any namespace: minecraft:regeneration becomes "potion regeneration"; without a
        // colon indexOf gives -1 and the whole name is kept.
        type(screen, SEARCH, "potion " + potion.substring(potion.indexOf(':') + 1));
        return clickListRow(screen, 0);
    }

    static boolean clickListRow(Screen screen, int row) {
        // The list is taken to be the screen's first child.
        var list = (AbstractWidget) screen.children().get(0);
        // Rows are 12 pixels apart, so row 2 is clicked at y + 26; false means no row there, which
        // ends the test's loop.
        return list.mouseClicked(list.getX() + 4, list.getY() + 12 * row + 2, 0);
    }

    /** Create's encasable shaft, cogwheels and pipe, as far as the mod sees them. */
    static final class Encasable extends Block implements EncasableBlock {
        /**
         * Marked EncasableBlock so the mod can register encased variants for it.
         */
        Encasable() { super(BlockBehaviour.Properties.of()); }
    }

    /** NeoForge's fluid handler of a full bucket. */
    record BucketHandler(ItemStack getContainer) implements IFluidHandlerItem {
        /**
         * Reports 1000 mB of water in its single tank but fills and drains nothing; only the
         * reported content is ever read.
         */
        @Override public int getTanks() { return 1; }
        @Override public FluidStack getFluidInTank(int tank) { return new FluidStack(Fluids.WATER, 1000); }
        @Override public int getTankCapacity(int tank) { return 1000; }
        @Override public boolean isFluidValid(int tank, FluidStack stack) { return false; }
        @Override public int fill(FluidStack resource, FluidAction action) { return 0; }
        @Override public FluidStack drain(FluidStack resource, FluidAction action) { return FluidStack.EMPTY; }
        @Override public FluidStack drain(int maxDrain, FluidAction action) { return FluidStack.EMPTY; }
    }

    /** JEI's side of the plugin's registrations: records what it is handed. */
    static final class Jei implements IGuiHandlerRegistration, IRecipeCatalystRegistration {
        final Map<Class<?>, IScreenHandler<?>> screenHandlers = new HashMap<>();
        final Map<Class<?>, IGhostIngredientHandler<?>> ghostHandlers = new HashMap<>();
        final Map<ResourceLocation, List<ItemStack>> catalysts = new HashMap<>();

        @Override
        public <T extends Screen> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler) {
            // Keyed by screen class; a second handler for the same class replaces the first.
            screenHandlers.put(guiClass, handler);
        }

        @Override
        public <T extends Screen> void addGhostIngredientHandler(Class<T> guiClass, IGhostIngredientHandler<T> handler) {
            ghostHandlers.put(guiClass, handler);
        }

        @Override
        public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
            for (RecipeType<?> type : recipeTypes) {
                // One list per recipe type id; an ingredient given several types is added to each
                // type's list, keeping the order of the calls.
                catalysts.computeIfAbsent(type.getUid(), uid -> new ArrayList<>()).add(ingredient);
            }
        }
    }
}
