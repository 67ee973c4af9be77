// Stand-in for Minecraft 1.21.1 (drawing does nothing)
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Returns 0, unlike Minecraft, which returns the x where the text ends.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { return 0; }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return 0; }
    public void fill(int minX, int minY, int maxX, int maxY, int color) { }
    public void enableScissor(int minX, int minY, int maxX, int maxY) { }
    public void disableScissor() { }
}
