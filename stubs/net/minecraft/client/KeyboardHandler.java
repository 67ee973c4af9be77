// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

public class KeyboardHandler {
    // The stand-in has no system clipboard
    public void setClipboard(String text) { }
}
