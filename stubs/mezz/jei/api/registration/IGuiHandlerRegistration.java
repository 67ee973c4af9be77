// Stand-in for JEI 19.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.gui.handlers.IScreenHandler;

import net.minecraft.client.gui.screens.Screen;

public interface IGuiHandlerRegistration {
    <T extends Screen> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler);

    <T extends Screen> void addGhostIngredientHandler(Class<T> guiClass, IGhostIngredientHandler<T> handler);
}
