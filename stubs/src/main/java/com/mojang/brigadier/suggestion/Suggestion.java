// Stand-in for Brigadier's Suggestion (text that replaces a range of the input), for builds and tests without the game.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion {
    private final StringRange range;
    private final String text;

    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    public StringRange getRange() { return range; }

    public String getText() { return text; }

    @Override public String toString() { return "Suggestion{" + range + ", '" + text + "'}"; }
}
