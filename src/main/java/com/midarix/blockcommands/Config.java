/*
 * Supplies an empty configuration spec, built with no values defined.
 */
package com.midarix.blockcommands;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();
}
