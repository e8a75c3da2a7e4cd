// Minecraft stand-in.
package net.minecraft.client;

public record Minecraft(User getUser) {
    public static Minecraft instance;

    /**
     * Null until assigned from outside; Minecraft's own constructor sets its instance.
     */
    public static Minecraft getInstance() {
        return instance;
    }
}
