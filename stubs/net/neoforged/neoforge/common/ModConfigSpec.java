// NeoForge stand-in.
package net.neoforged.neoforge.common;

/**
 * Empty here; NeoForge's spec holds defined values and checks loaded config files.
 */
public class ModConfigSpec {
    public static class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
