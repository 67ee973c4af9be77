// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
