/*
 * Swaps in custom suggestion futures for class_4717 and changes how suggestion text is read. Right
 * after method_23934 stores field_21611 for the second time, the injection reads the captured
 * locals. If the character at `starting` is ':' or '[', it replaces that future with one from
 * MixinUtils. Each replacement future gets a completion callback that may call
 * method_23920(false). The redirect inside method_23920 then lets SuffixSuggestion entries show
 * their full text.
 */
package net.quarovo.apexintegration.mixins.features.emojis;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_310;
import net.minecraft.class_4717;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.models.SuffixSuggestion;
import net.quarovo.apexintegration.utils.MixinUtils;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(class_4717.class)
public abstract class MixinCommandSuggestions {

    @Shadow @Final
    class_310 field_21597;

    @Shadow private boolean field_21613;

    /**
     * The pending future the injection overwrites; the completion callbacks read it again when
     * they run, so they see whatever future is stored at that moment.
     */
    @Shadow private CompletableFuture<Suggestions> field_21611;

    /**
     * Replaces the pending suggestions with emoji or bracket suggestions when the
     * current token starts with ':' or '['.
     */
    @Inject(
            method = "method_23934",
            at = @At(
                        value = "FIELD",
                        target = "Lnet/minecraft/class_4717;field_21611:Ljava/util/concurrent/CompletableFuture;",
                        opcode = Opcodes.PUTFIELD,
                        ordinal = 1,
                        shift = At.Shift.AFTER
                    ),
            locals = LocalCapture.CAPTURE_FAILEXCEPTION)
    private void onStoreCommandInfo(CallbackInfo ci, String command, StringReader stringReader, boolean flag,
                                    int index, String string, int starting, Collection collection) {
        // Bounds check so charAt(starting) cannot throw; for example "hi :sm" with starting 3
        // reads ':'.
        if (!string.isEmpty() && starting < string.length()) {
            if (string.charAt(starting) == ':') {
                HashMap<String, String> emojis = ServerIntegrationMod.getEmojis();
                // With no emojis loaded, the original future stays in place.
                if (emojis.isEmpty()) {
                    return;
                }

                // The builder starts at `starting`, so suggestions replace the text from the
                // trigger character onward; no command context is passed.
                field_21611 = MixinUtils.listSuggestions(null, new SuggestionsBuilder(string, starting), false);
                field_21611.thenRun(() -> {
                    // If field_21611 was replaced by a newer future that is still pending, this
                    // stale callback does nothing.
                    if (field_21611.isDone()) {
                        // Calls method_23920 only when field_21613 is set and the option checked
                        // through method_41753 is true.
                        if (field_21613 && field_21597.field_1690.method_42425().method_41753()) {
                            this.method_23920(false);
                        }
                    }
                });
            } else if (string.charAt(starting) == '[') {
                // Unlike the ':' path, this path does not check whether any data is loaded before
                // replacing the future.
                field_21611 = MixinUtils.listBracketSuggestions(null, new SuggestionsBuilder(string, starting), false);
                field_21611.thenRun(() -> {
                    if (field_21611.isDone()) {
                        if (field_21613 && field_21597.field_1690.method_42425().method_41753()) {
                            this.method_23920(false);
                        }
                    }
                });
            }
        }
    }

    @Shadow public abstract void method_23920(boolean narrateFirstSuggestion);

    @Redirect(
            method = "method_23920",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/brigadier/suggestion/Suggestion;getText()Ljava/lang/String;"
            )
    )
    private String onGetText(Suggestion suggestion) {
        // A SuffixSuggestion reports its full text in place of getText(); every other suggestion
        // passes through unchanged.
        if (suggestion instanceof SuffixSuggestion suffixSuggestion) {
            return suffixSuggestion.getFullText();
        }
        return suggestion.getText();
    }
}
