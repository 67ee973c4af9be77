// Stand-in for JEI 19.
package mezz.jei.api.gui.handlers;

import net.minecraft.client.gui.screens.Screen;

public interface IScreenHandler<T extends Screen> {
    IGuiProperties apply(T guiScreen);
}
