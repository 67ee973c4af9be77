// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Predicate<String> filter = s -> true;
    private Consumer<String> responder;
    private boolean editable = true;
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int maxLength) { this.maxLength = maxLength; }
    /**
     * Dropped, unlike Minecraft, which shows the hint while the box is empty and unfocused.
     */
    public void setHint(Component hint) { }
    public void setFilter(Predicate<String> filter) { this.filter = filter; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public void setTextColor(int textColor) { this.textColor = textColor; }

    // The stand-in's own: lets a test see the colour
    public int getTextColor() { return textColor; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public String getValue() { return value; }

    public void setValue(String text) {
        if (filter.test(text)) {
            changeValue(text.length() > maxLength ? text.substring(0, maxLength) : text);
        }
    }

    // A typed character lands at the end of the text
    public boolean charTyped(char codePoint, int modifiers) {
        // Ignores visibility and accepts any character, unlike Minecraft, which needs a visible
        // box and rejects characters not allowed in chat.
        if (!isFocused() || !editable) {
            return false;
        }
        String text = value + codePoint;
        if (text.length() <= maxLength && filter.test(text)) {
            changeValue(text);
        }
        return true;
    }

    public void moveCursorToStart(boolean select) { }

    private void changeValue(String text) {
        value = text;
        if (responder != null) {
            responder.accept(text);
        }
    }

    @Override protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }
    @Override protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) { }
}
