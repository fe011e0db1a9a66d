/*
 * Builds chat completions for two triggers: emoji names from ServerIntegrationMod.getEmojis()
 * after ':' and a fixed placeholder set after '['. Both list methods locate the last word and
 * filter candidates against the text after its first character. They then pass the result through
 * replaceSuggestions, which swaps each suggestion whose text is an emoji key for a
 * SuffixSuggestion carrying that key's value. With defaultChat true, the trigger check is skipped
 * and the caller's builder is used directly.
 */
package net.quarovo.apexintegration.utils;

import com.google.common.collect.Sets;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.mixins.accessors.ICommandSuggestions;
import net.quarovo.apexintegration.models.SuffixSuggestion;

import org.apache.commons.lang3.StringUtils;

public class MixinUtils {
    /**
     * This is a HashSet, so placeholders are visited in hash order rather than in the order listed
     * here.
     */
    private static Set<String> chatPlaceholders = Sets.newHashSet(
            "[party]",
            "[item]",
            "[poke1]",
            "[poke2]",
            "[poke3]",
            "[poke4]",
            "[poke5]",
            "[poke6]"
    );

    // Suggests emoji names when the last word starts with ':'
    public static <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder, boolean defaultChat) {
        String string = builder.getInput();
        int startingIndex = ICommandSuggestions.invokeGetLastWordIndex(string);
        Collection<String> emojis = ServerIntegrationMod.getEmojis().keySet();
        // && binds tighter than ||, so without defaultChat the input must be non-empty and the
        // last word must start inside it. That guard keeps the charAt below in range.
        if (defaultChat || !string.isEmpty() && startingIndex < string.length()) {
            if (defaultChat || string.charAt(startingIndex) == ':') {
                // A new builder starting at startingIndex makes the chosen suggestion replace only
                // the last word, not the whole input.
                SuggestionsBuilder suggestionsBuilder = defaultChat ? builder : new SuggestionsBuilder(string, startingIndex);
                // The first character (the trigger when defaultChat is false) is dropped before
                // matching. For "hi :Smi" the remaining text is "Smi", and any emoji name
                // containing it anywhere, in any case, is accepted; a lone ':' matches every name.
                String remaining = suggestionsBuilder.getRemaining().substring(1);
                for (String emoji : emojis) {
                    if (StringUtils.containsIgnoreCase(emoji, remaining)) {
                        suggestionsBuilder.suggest(emoji);
                    }
                }
                return suggestionsBuilder.buildFuture()
                        .thenApply(MixinUtils::replaceSuggestions);
            }
        }
        return Suggestions.empty();
    }

    // Suggests chat placeholders when the last word starts with '['
    public static <S> CompletableFuture<Suggestions> listBracketSuggestions(CommandContext<S> context, SuggestionsBuilder builder, boolean defaultChat) {
        String string = builder.getInput();
        int startingIndex = ICommandSuggestions.invokeGetLastWordIndex(string);
        if (defaultChat || !string.isEmpty() && startingIndex < string.length()) {
            if (defaultChat || string.charAt(startingIndex) == '[') {
                SuggestionsBuilder suggestionsBuilder = defaultChat ? builder : new SuggestionsBuilder(string, startingIndex);
                String remaining = suggestionsBuilder.getRemaining().substring(1);
                for (String placeholder : chatPlaceholders) {
                    if (StringUtils.containsIgnoreCase(placeholder, remaining)) {
                        suggestionsBuilder.suggest(placeholder);
                    }
                }
                return suggestionsBuilder.buildFuture()
                        .thenApply(MixinUtils::replaceSuggestions);
            }
        }
        return Suggestions.empty();
    }

    // Replaces emoji suggestions with ones that show the emoji as a suffix
    static Suggestions replaceSuggestions(Suggestions suggestions) {
        List<Suggestion> toAdd = new ArrayList<>();

        Iterator<Suggestion> iterator = suggestions.getList().iterator();
        while (iterator.hasNext()) {
            Suggestion suggestion = iterator.next();

            if (ServerIntegrationMod.getEmojis().containsKey(suggestion.getText())) {
                // Removal goes through the iterator, and additions wait until the loop ends so the
                // list isn't changed mid-iteration. Wrapped entries therefore end up after the
                // unwrapped ones.
                iterator.remove();
                toAdd.add(new SuffixSuggestion(suggestion, ServerIntegrationMod.getEmojis().get(suggestion.getText())));
            }
        }

        suggestions.getList().addAll(toAdd);

        return suggestions;
    }
}
