// NeoForge stand-in.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String getModId, Map<ModConfig.Type, ModConfigSpec> getConfigs, Map<Class<?>, Object> extensionPoints) {
    public ModContainer(String modId) {
        this(modId, new HashMap<>(), new HashMap<>());
    }

    /**
     * Only records the spec by type; NeoForge also builds a file-backed ModConfig.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        getConfigs.put(type, spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }
}
