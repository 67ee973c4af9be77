// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

public record Rect2i(int getX, int getY, int getWidth, int getHeight) {
}
