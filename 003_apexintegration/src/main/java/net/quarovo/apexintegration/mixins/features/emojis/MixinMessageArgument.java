/*
 * Gives class_2196 arguments suggestions from MixinUtils by overriding
 * ArgumentType.listSuggestions on the target.
 */
package net.quarovo.apexintegration.mixins.features.emojis;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2196;
import net.quarovo.apexintegration.utils.MixinUtils;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Provides our emoji suggestions for message arguments.
 */
@Mixin(class_2196.class)
public abstract class MixinMessageArgument implements ArgumentType<class_2196.class_2197> {

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context,
                                                              SuggestionsBuilder builder) {
        // Passes the real command context and builder, unlike the chat-input path, which passes a
        // null context.
        return MixinUtils.listSuggestions(context, builder, false);
    }
}
