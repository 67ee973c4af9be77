// Stand-in for Create 6.0.
package com.simibubi.create.content.kinetics.simpleRelays.encased;

import com.simibubi.create.content.decoration.encasing.EncasedCTBehaviour;
import com.simibubi.create.foundation.block.connected.CTSpriteShiftEntry;

public class EncasedCogCTBehaviour extends EncasedCTBehaviour {
    public EncasedCogCTBehaviour(CTSpriteShiftEntry shift) { super(shift); }
}
