/*
 * Wraps a Brigadier suggestion, keeping its range and text, and adds a suffix.
 */
package net.quarovo.apexintegration.models;

import com.mojang.brigadier.suggestion.Suggestion;

public class SuffixSuggestion extends Suggestion {

    final String suffix;

    public SuffixSuggestion(Suggestion suggestion, String suffix) {
        super(suggestion.getRange(), suggestion.getText());
        this.suffix = suffix;
    }

    /**
     * Joins text and suffix with one space, e.g. text kick with suffix <player> gives "kick
     * <player>".
     */
    public String getFullText() {
        return getText() + " " + suffix;
    }
}
