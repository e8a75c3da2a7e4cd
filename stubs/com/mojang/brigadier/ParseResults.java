// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;

/**
 * Carries no parse exceptions, unlike Brigadier's ParseResults, which also has getExceptions.
 */
public record ParseResults<S>(CommandContextBuilder<S> getContext, StringReader getReader) {
}
