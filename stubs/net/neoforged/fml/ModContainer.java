// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    // The stand-in reads no config files: every value keeps its default until set
    public void registerConfig(ModConfig.Type type, ModConfigSpec configSpec) { }
}
