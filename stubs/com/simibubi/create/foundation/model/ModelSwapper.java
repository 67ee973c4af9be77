// Stand-in for Create 6.0.
package com.simibubi.create.foundation.model;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public class ModelSwapper {
    // A stand-in block has one state, baked under the variant ""
    public static List<ModelResourceLocation> getAllBlockStateModelLocations(Block block) {
        return List.of(new ModelResourceLocation(BuiltInRegistries.BLOCK.getKey(block), ""));
    }

    public static <T extends BakedModel> void swapModels(Map<ModelResourceLocation, BakedModel> modelRegistry,
            List<ModelResourceLocation> locations, Function<BakedModel, T> factory) {
        for (ModelResourceLocation location : locations) {
            modelRegistry.computeIfPresent(location, (key, model) -> factory.apply(model));
        }
    }
}
