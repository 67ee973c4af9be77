// Stand-in for Create 6.0 (drawing does nothing)
package com.simibubi.create.content.kinetics.base;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ShaftRenderer<T extends KineticBlockEntity> implements BlockEntityRenderer<T> {
    public ShaftRenderer(BlockEntityRendererProvider.Context context) { }
}
