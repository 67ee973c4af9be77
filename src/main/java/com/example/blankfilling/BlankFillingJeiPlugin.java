/*
 * Connects the mod's screens and casings to JEI. At registration JEI receives two screen handlers.
 * Each reports its screen as a rectangle anchored at the top-left corner that stops short of the
 * right edge. A ghost-ingredient handler on the fluid screen turns a drag onto its fluid box into
 * a load call on that screen. The three casing items are added as catalysts for Create's item
 * application recipe type. The handlers share no state; each query builds fresh properties or
 * targets from the screen passed in or from the game window.
 */
package com.example.blankfilling;

import com.simibubi.create.content.kinetics.deployer.ItemApplicationRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.api.gui.handlers.IScreenHandler;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JeiPlugin
public class BlankFillingJeiPlugin implements IModPlugin {
    private static final Logger LOGGER = LoggerFactory.getLogger("blankfilling-jei");

    public BlankFillingJeiPlugin() {
        LOGGER.info("Blank Filling JEI plugin instantiated");
    }

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("blankfilling", "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        LOGGER.info("Blank Filling JEI: registerGuiHandlers called");
        // The kinetic handler is generic, so one instance serves BlankFillingScreen; its
        // properties read width and height from the screen instance itself.
        registration.addGuiScreenHandler(BlankFillingScreen.class, new BlankFillingScreenHandler<>());
        registration.addGuiScreenHandler(BlankFillingFluidScreen.class, new FluidScreenHandler());
        // Ghost drops are registered only for the fluid screen; the kinetic screen offers no drop
        // target.
        registration.addGhostIngredientHandler(BlankFillingFluidScreen.class, new FluidBucketGhostHandler());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Built from the same namespace, path and class as Create's item application type, so the
        // catalysts below attach to that recipe type.
        var type = RecipeType.<ItemApplicationRecipe>create("create", "item_application", ItemApplicationRecipe.class);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.BLANKFILLING_ANDESITE_CASING.get()), type);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.BLANKFILLING_BRASS_CASING.get()), type);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.BLANKFILLING_COPPER_CASING.get()), type);
    }

    /**
     * Reports the kinetic config screen's area to JEI, leaving a margin on the
     * right side for JEI's panel.
     */
    private static class BlankFillingScreenHandler<T extends Screen> implements IScreenHandler<T> {
        @Override
        public IGuiProperties apply(T screen) {
            return new KineticScreenGuiProperties(screen);
        }
    }

    private static class KineticScreenGuiProperties implements IGuiProperties {
        /**
         * With a screen 480 wide the reported GUI width is 280; on a screen narrower than 200 it
         * clamps to 0 rather than going negative.
         */
        private static final int JEI_SIDE_MARGIN = 200;

        private final Screen screen;

        KineticScreenGuiProperties(Screen screen) { this.screen = screen; }

        /**
         * Returns the runtime class, so a subclass of the handled screen reports itself.
         */
        @Override public Class<? extends Screen> screenClass() { return screen.getClass(); }
        @Override public int guiLeft() { return 0; }
        @Override public int guiTop() { return 0; }
        @Override public int guiXSize() { return Math.max(0, screen.width - JEI_SIDE_MARGIN); }
        @Override public int guiYSize() { return screen.height; }
        @Override public int screenWidth() { return screen.width; }
        @Override public int screenHeight() { return screen.height; }
    }

    /**
     * Reports the fluid screen's area to JEI.
     */
    private static class FluidScreenHandler implements IScreenHandler<BlankFillingFluidScreen> {
        @Override
        public IGuiProperties apply(BlankFillingFluidScreen screen) {
            // The screen argument is not read; every size comes from the game window when JEI
            // asks.
            return new FluidScreenGuiProperties();
        }
    }

    private static class FluidScreenGuiProperties implements IGuiProperties {
        // Minimum margin to preserve between the GUI and JEI's item panel.
        private static final int JEI_MIN_MARGIN = 120;

        @Override public Class<? extends Screen> screenClass() { return BlankFillingFluidScreen.class; }
        @Override public int guiLeft() { return 0; }
        @Override public int guiTop() { return 0; }

        @Override
        public int guiXSize() {
            var mc = Minecraft.getInstance();
            int w = mc.getWindow().getGuiScaledWidth();
            // Example: a scaled width of 480 gives 360, while a scaled width of 100 gives -20,
            // which the clamp raises to 1, so this size never drops below 1, unlike the kinetic
            // screen's floor of 0.
            int rightmost = w - JEI_MIN_MARGIN;
            return Math.max(1, rightmost);
        }

        @Override
        public int guiYSize() {
            var mc = Minecraft.getInstance();
            // Floored at 1 in the same way as the width.
            return Math.max(1, mc.getWindow().getGuiScaledHeight());
        }

        @Override
        public int screenWidth() {
            var mc = Minecraft.getInstance();
            // Unclamped, unlike guiXSize and guiYSize.
            return mc.getWindow().getGuiScaledWidth();
        }

        @Override
        public int screenHeight() {
            var mc = Minecraft.getInstance();
            return mc.getWindow().getGuiScaledHeight();
        }
    }

    /**
     * Ghost ingredient handler for JEI's ghost drag to the fluid box area.
     */
    private static class FluidBucketGhostHandler implements IGhostIngredientHandler<BlankFillingFluidScreen> {

        @Override
        public <I> List<IGhostIngredientHandler.Target<I>> getTargetsTyped(BlankFillingFluidScreen gui,
                ITypedIngredient<I> ingredient, boolean doStart) {
            // Read once per query and captured by whichever target is returned, so that target
            // reports this rectangle.
            Rect2i area = gui.getFluidBoxArea();

            // Don't accept ghost drops if fluid box isn't laid out yet
            if (area.getWidth() == 0 || area.getHeight() == 0) {
                return List.of();
            }

            // Case 1: Item ingredient (e.g., bucket item dragged from JEI list)
            var itemOpt = ingredient.getItemStack();
            if (itemOpt.isPresent()) {
                final ItemStack stack = itemOpt.get();
                // Any item exposing the item fluid handler capability qualifies, not only buckets;
                // an item without one falls through to the fluid check, fails it as well, and gets
                // no target.
                var fluidCap = stack.getCapability(Capabilities.FluidHandler.ITEM);
                if (fluidCap != null) {
                    // Case 1a: Fluid container item — load its fluid on drop
                    return List.of(new IGhostIngredientHandler.Target<I>() {
                        @Override public Rect2i getArea() { return area; }
                        // The dropped value is ignored; the screen loads the stack captured from
                        // the query.
                        @Override public void accept(I ignored) { gui.loadFluidFromBucket(stack); }
                    });
                }
            }

            // Case 2: Fluid ingredient (e.g., fluid stack dragged from JEI list)
            var rawIngredient = ingredient.getIngredient();
            // The pattern match also rejects ingredients of any other type, such as an ItemStack
            // that reached this point.
            if (rawIngredient instanceof FluidStack fs && !fs.isEmpty()) {
                // Only source fluids are loaded on drop
                return List.of(new IGhostIngredientHandler.Target<I>() {
                    @Override public Rect2i getArea() { return area; }
                    @Override public void accept(I ignored) {
                        var fluid = fs.getFluid();
                        // A non-source fluid still gets a highlighted target, but dropping it
                        // leaves the screen unchanged.
                        if (fluid != null && fluid.isSource(fluid.defaultFluidState())) {
                            gui.loadFluidFromFluidStack(fs);
                        }
                    }
                });
            }

            // Rejected: empty fluids, items without a fluid handler, etc.
            return List.of();
        }

        /**
         * Nothing is held between queries, so there is nothing to clear here.
         */
        @Override
        public void onComplete() {
            // no-op
        }

        @Override
        public boolean shouldHighlightTargets() {
            // Asks JEI to highlight the returned fluid box area while an ingredient is dragged.
            return true;
        }
    }
}
