// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(Map<ModConfig.Type, ModConfigSpec> configs) {
    /**
     * Only records the spec; no config file is loaded.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
}
