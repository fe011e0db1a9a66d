// Stand-in for Minecraft's class_4717 (ChatInputSuggestor), for builds and tests without the game: holds the suggestion state only.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class class_4717 {
    final class_310 field_21597;
    boolean field_21613; // completing suggestions
    CompletableFuture<Suggestions> field_21611; // pending suggestions
    class_464 field_21612; // shown window
    final List<class_5481> field_21607 = new ArrayList<>(); // usage messages

    public class_4717(class_310 client, class_437 owner, class_342 textField) {
        this.field_21597 = client;
    }

    // Index where the last word of input starts.
    static int method_23930(String input) {
        return input.lastIndexOf(' ') + 1;
    }

    public void method_23934() {
    }

    public void method_23920(boolean narrateFirst) {
    }

    public class class_464 {
    }
}
