// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener {
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft, where getTitle returns it.
     */
    protected Screen(Component title) { }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() { }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> children() { return children; }
    public void onClose() { minecraft.setScreen(null); }
    /**
     * Draws nothing, whereas Minecraft draws the background and widgets here.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }
    public boolean isPauseScreen() { return true; }
}
