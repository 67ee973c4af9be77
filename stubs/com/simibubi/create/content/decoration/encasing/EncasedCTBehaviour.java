// Stand-in for Create 6.0.
package com.simibubi.create.content.decoration.encasing;

import com.simibubi.create.foundation.block.connected.CTSpriteShiftEntry;
import com.simibubi.create.foundation.block.connected.ConnectedTextureBehaviour;

public class EncasedCTBehaviour extends ConnectedTextureBehaviour {
    /**
     * Drops the shift, unlike Create, which textures with it.
     */
    public EncasedCTBehaviour(CTSpriteShiftEntry shift) { }
}
