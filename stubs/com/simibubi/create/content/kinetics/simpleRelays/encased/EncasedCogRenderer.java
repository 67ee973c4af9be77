// Stand-in for Create 6.0 (drawing does nothing)
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class EncasedCogRenderer implements BlockEntityRenderer<KineticBlockEntity> {
    public static EncasedCogRenderer small(BlockEntityRendererProvider.Context context) { return new EncasedCogRenderer(); }
    /**
     * Unlike Create, small and large give the same renderer.
     */
    public static EncasedCogRenderer large(BlockEntityRendererProvider.Context context) { return new EncasedCogRenderer(); }
}
