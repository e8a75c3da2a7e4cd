// Brigadier stand-in.
package com.mojang.brigadier.context;

public record StringRange(int getStart) {
}
