// Minecraft stand-in.
package net.minecraft.commands;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> sender) {
    /**
     * Forwards every failure unstyled; Minecraft skips silent sources and colours it red.
     */
    public void sendFailure(Component message) {
        sender.accept(message);
    }
}
