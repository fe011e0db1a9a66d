package net.quarovo.apexintegration.utils;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5251;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.options.UserOptions;

public class ChatUtils {
    /**
     * Translates a string containing color codes from '&' to the section symbol (§)
     *
     * @param source The string to translate
     * @return The translated string
     */
    public static String translate(String source) {
        // Every '&' becomes '§', so a literal ampersand in text passed to send(String) is also
        // turned into a formatting code.
        return source.replaceAll("&", "§");
    }

    /**
     * Sends a message to the player with the GGPlaysIntegration prefix
     *
     * @param message the message to send
     */
    public static void send(String message) {
        send(class_2561.method_43470(translate("&e[GGPlaysIntegration] " + message)));
    }

    /**
     * When debugMode is off, logs to console
     *
     * @param format the parameterized message
     * @param args   the arguments for the parameterized message
     */
    public static void debug(String format, Object... args) {
        // Uses String.format, so placeholders are %s style, not the logger's {} style; a missing
        // argument throws at runtime.
        debug(String.format(format, args));
    }

    /**
     * When debugMode is off, logs to console
     *
     * @param message the message to send
     */
    public static void debug(String message) {
        debug(message, class_124.field_1080);
    }

    /**
     * When debugMode is off, logs to console
     *
     * @param message   the message to send
     * @param formatting the color to use when sending through chat
     */
    public static void debug(String message, class_124 formatting) {
        // With debug mode off the message goes only to the log; with it on it goes only to chat,
        // untranslated, so '&' stays literal.
        if (!UserOptions.getMisc().isDebugMode()) {
            ServerIntegrationMod.getLogger().info("[GGPLAYS] [DEBUG] {}", message);
            return;
        }
        send(class_2561.method_43470("[GGPlays] " + message).method_27692(formatting));
    }

    public static void sendWithPrefix(class_2561 text) {
        // Only the prefix is translated; the appended text keeps its own styling.
        send(class_2561.method_43470(translate("&e[GGPlaysIntegration] ")).method_10852(text));
    }

    public static void send(class_2561 text) {
        class_310.method_1551().method_44714().method_44736(text, false);
    }

    public static class_5251 parseColor(String color) {
        // Returns null, not an empty Optional, when the string cannot be parsed, so callers must
        // check.
        return class_5251.method_27719(color).result().orElse(null);
    }
}
