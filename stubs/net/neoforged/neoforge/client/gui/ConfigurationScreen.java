// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public record ConfigurationScreen(ModContainer mod, Screen parent) implements Screen {
    public String render() {
        // Lists config types as text instead of drawing NeoForge's config menu.
        return mod.getModId() + " configs: " + mod.getConfigs().keySet();
    }
}
