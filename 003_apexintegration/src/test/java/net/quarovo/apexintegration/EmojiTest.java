/*
 * Checks that an emoji list packet fills the mod's emoji map, that chat suggestions match emoji
 * names after a colon and placeholders after a bracket, and that both suggestion mixins are listed
 * in the mixin config. ServerPayloads.start runs first so the packet is handled with the temporary
 * game directory in place.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.quarovo.apexintegration.models.SuffixSuggestion;
import net.quarovo.apexintegration.packets.EmojiListPacket;
import net.quarovo.apexintegration.utils.MixinUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EmojiTest {
    @TempDir
    static Path gameDir;

    @Test
    void emojiListFillsTheMapAndChatSuggestsEmojisAndPlaceholders() throws Exception {
        ServerPayloads.start(gameDir);
        ServerPayloads.receive(EmojiListPacket.STREAM_CODEC,
                new EmojiListPacket(new HashMap<>(Map.of("smile", "\ue001", "grin", "\ue002", "wave", "\ue003"))));
        assertEquals("\ue001", ServerIntegrationMod.getEmojis().get("smile"));

        // ":MIL" matches only "smile", so the text after the colon is matched case-insensitively
        // anywhere in the name, not only at its start; the suggestion's full text is the name, a
        // space, then the emoji.
        List<Suggestion> emojis = MixinUtils.listSuggestions(null, new SuggestionsBuilder(":MIL", 0), false).get().getList();
        assertEquals(1, emojis.size());
        assertEquals("smile \ue001", assertInstanceOf(SuffixSuggestion.class, emojis.get(0)).getFullText());
        // A bare colon matches all three names, while text without a colon gets no suggestions
        // even when it equals a name.
        assertEquals(3, MixinUtils.listSuggestions(null, new SuggestionsBuilder(":", 0), false).get().getList().size());
        assertTrue(MixinUtils.listSuggestions(null, new SuggestionsBuilder("smile", 0), false).get().getList().isEmpty());

        // "[po" expands to six numbered placeholders, returned in order from one to six.
        List<String> placeholders = MixinUtils.listBracketSuggestions(null, new SuggestionsBuilder("[po", 0), false).get()
                .getList().stream().map(Suggestion::getText).toList();
        assertEquals(List.of("[poke1]", "[poke2]", "[poke3]", "[poke4]", "[poke5]", "[poke6]"), placeholders);

        // The path is relative, so the test must run with the module directory as its working
        // directory.
        String mixins = Files.readString(Path.of("src/main/resources/ggplaysintegration.mixins.json"));
        assertTrue(mixins.contains("\"features.emojis.MixinCommandSuggestions\""));
        assertTrue(mixins.contains("\"features.emojis.MixinMessageArgument\""));
    }
}
