// Stand-in for Brigadier's StringRange (start and end in the input), for builds and tests without the game.
package com.mojang.brigadier.context;

public record StringRange(int getStart, int getEnd) {
    public static StringRange between(int start, int end) { return new StringRange(start, end); }

    public static StringRange at(int pos) { return new StringRange(pos, pos); }
}
