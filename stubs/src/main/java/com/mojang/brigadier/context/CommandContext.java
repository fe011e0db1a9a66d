// Stand-in for Brigadier's CommandContext (a parsed command's context), for builds and tests without the game.
package com.mojang.brigadier.context;

public class CommandContext<S> {
}
