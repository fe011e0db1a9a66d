// Stand-in for Brigadier's StringReader (a string being parsed), for builds and tests without the game.
package com.mojang.brigadier;

public class StringReader {
    private final String string;

    public StringReader(String string) { this.string = string; }
}
