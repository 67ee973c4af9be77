// Stand-in for Create 6.0.
package com.simibubi.create.infrastructure.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CKinetics {
    /**
     * Always 256 here, while Create reads this from the server config.
     */
    public final ModConfigSpec.ConfigValue<Integer> maxRotationSpeed = new ModConfigSpec.ConfigValue<>(256);
}
