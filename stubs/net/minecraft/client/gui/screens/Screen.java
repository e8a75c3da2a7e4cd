// Minecraft stand-in.
package net.minecraft.client.gui.screens;

public interface Screen {
    /**
     * Returns text, unlike Minecraft's Screen.render, which draws with GuiGraphics and returns
     * void.
     */
    String render();
}
