// Stand-in for Create 6.0.
package com.simibubi.create.foundation.block.connected;

public abstract class ConnectedTextureBehaviour {
}
