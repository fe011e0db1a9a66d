// Stand-in for Brigadier's SuggestionsBuilder: collects suggestions for the input from a start position.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<String> texts = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    public String getInput() { return input; }

    public int getStart() { return start; }

    public String getRemaining() { return input.substring(start); }

    // Text equal to what is already typed is not suggested.
    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(getRemaining()) && !texts.contains(text)) texts.add(text);
        return this;
    }

    // The suggestions, sorted ignoring case, each replacing the input from start to its end.
    public Suggestions build() {
        StringRange range = StringRange.between(start, input.length());
        List<Suggestion> list = new ArrayList<>();
        texts.stream().sorted(Comparator.comparing(String::toLowerCase)).forEach(t -> list.add(new Suggestion(range, t)));
        return new Suggestions(list.isEmpty() ? StringRange.at(0) : range, list);
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
