// Brigadier stand-in.
package com.mojang.brigadier.context;

/**
 * Holds only source, range and child; Brigadier's builder also holds nodes, arguments and command.
 */
public record CommandContextBuilder<S>(S getSource, StringRange getRange, CommandContextBuilder<S> getChild) {
}
