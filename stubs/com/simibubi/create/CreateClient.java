// Stand-in for Create 6.0.
package com.simibubi.create;

import com.simibubi.create.foundation.block.connected.CasingConnectivity;

public class CreateClient {
    public static final CasingConnectivity CASING_CONNECTIVITY = new CasingConnectivity();
}
