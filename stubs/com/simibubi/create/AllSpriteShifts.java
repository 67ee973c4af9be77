// Stand-in for Create 6.0.
package com.simibubi.create;

import com.simibubi.create.foundation.block.connected.CTSpriteShiftEntry;

public class AllSpriteShifts {
    /**
     * These entries hold no textures, unlike Create's.
     */
    public static final CTSpriteShiftEntry ANDESITE_CASING = new CTSpriteShiftEntry();
    public static final CTSpriteShiftEntry BRASS_CASING = new CTSpriteShiftEntry();
    public static final CTSpriteShiftEntry COPPER_CASING = new CTSpriteShiftEntry();
}
