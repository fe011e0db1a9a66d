/*
 * Builds, once at class load, two text styles that differ only in font, plus a set of
 * one-character icon texts drawn through them. The CHAT_CHANNEL_* and ICON_* texts use
 * CLIENT_ICONS_STYLE, while the TOOLTIP_* texts use SERVER_ICONS_STYLE.
 */
package net.quarovo.apexintegration.utils;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;

public class FontUtils {
    public static final class_2960 DEFAULT_FONT = class_2960.method_60655("minecraft", "default");
    public static final class_2960 CLIENT_FONT = class_2960.method_60655("apex", "icons");
    /**
     * Both styles start from class_2583.field_24360 and apply the same class_124.field_1068 step.
     * The only difference is the key passed to method_27704: DEFAULT_FONT here and CLIENT_FONT
     * below.
     */
    public static final class_2583 SERVER_ICONS_STYLE =
            class_2583.field_24360.method_10977(class_124.field_1068).method_27704(DEFAULT_FONT);
    public static final class_2583 CLIENT_ICONS_STYLE =
            class_2583.field_24360.method_10977(class_124.field_1068).method_27704(CLIENT_FONT);

    /**
     * Each character shows its intended glyph only when the font named in its style provides one.
     * Changing a code point or swapping styles therefore changes what is drawn.
     */
    public static class_2561 ICON_MIDDLE_CLICK = class_2561.method_43470("\uE007").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 ICON_LOGO = class_2561.method_43470("\uE008").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 CHAT_CHANNEL_GLOBAL = class_2561.method_43470("\uE006").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 CHAT_CHANNEL_LOCAL = class_2561.method_43470("\uE002").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 CHAT_CHANNEL_PARTY = class_2561.method_43470("\uE003").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 CHAT_CHANNEL_GUILD = class_2561.method_43470("\uE005").method_27696(CLIENT_ICONS_STYLE);
    public static class_2561 CHAT_CHANNEL_TEAM = class_2561.method_43470("\uE004").method_27696(CLIENT_ICONS_STYLE);

    public static class_2561 TOOLTIP_HAT = class_2561.method_43470("\uE203").method_27696(SERVER_ICONS_STYLE);
    public static class_2561 TOOLTIP_BODY = class_2561.method_43470("\uE200").method_27696(SERVER_ICONS_STYLE);
    public static class_2561 TOOLTIP_HELD = class_2561.method_43470("\uE202").method_27696(SERVER_ICONS_STYLE);
    public static class_2561 TOOLTIP_BALLOON = class_2561.method_43470("\uE1FF").method_27696(SERVER_ICONS_STYLE);
}
