/*
 * Provides static drawing, text, color and sound helpers, plus a clickable chip widget that the
 * preview screens build on. Colors are packed ints that colorAt and mix blend channel by channel.
 * The gradient helpers split a line or a text run into pieces and color each piece by sampling
 * colorAt at its midpoint. Chip combines these: it sizes itself from its label, paints its fill,
 * border and centered text by state, and on a click plays its sound and then runs its callback.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_5481;

/**
 * Shared paint helpers for the exotic preview screens. Colors are ARGB
 * (0xAARRGGBB). Helpers fetch the font from the client on every call.
 */
@Environment(EnvType.CLIENT)
public class ExoticUi {

    // private-use unicode glyphs for item tags
    public static final String TAG_SEASONAL = "\uE207";
    public static final String TAG_LIMITED = "\uE205";
    public static final String TAG_EARNABLE = "\uE263";
    public static final int COLOR_TAG = 0xFFFFFFFF;

    private static final class_2960 SOUND_CLICK =
            class_2960.method_60655("custom_sounds", "menus.button_click_2");
    private static final class_2960 SOUND_BACK =
            class_2960.method_60655("custom_sounds", "menus.button_click_1");

    // --- screen theme -----------------------------------------------------------

    public static final int COLOR_BACKDROP = 0xA0000000;
    public static final int COLOR_PANEL = 0xF80D1117;
    public static final int COLOR_PANEL_BORDER = 0xFF2A3441;
    public static final int COLOR_HEADER_LINE = 0xFF3A4656;
    public static final int COLOR_TEXT = 0xFFF2F2F2;
    public static final int COLOR_SUBTLE = 0xFF9AA4B2;
    public static final int COLOR_DIM = 0xFF5C6674;
    public static final int COLOR_CHIP = 0xFF1A2230;
    public static final int COLOR_CHIP_HOVER = 0xFF25303F;
    public static final int COLOR_CHIP_ACTIVE = 0xFF2F4F73;
    public static final int COLOR_CHIP_BORDER = 0xFF34404F;
    public static final int COLOR_CLOSE = 0xFFB04A4A;
    public static final int COLOR_GOLD = 0xFFF2C94C;
    public static final int COLOR_MISSING = 0xFFFF7A3D;
    public static final int COLOR_SCROLL_TRACK = 0xFF161C25;
    public static final int COLOR_OVERLAY_DIM = 0x99000000;

    // the default panel accent
    public static final int[] ACCENT_GRADIENT = {0xFFAA2ABD, 0xFFF0A7FA};

    // toggle widget icons
    public static final class_2960 TOGGLE_SHINY =
            class_2960.method_60655("apex", "textures/gui/exoticpreview/toggle_shiny.png");
    public static final class_2960 TOGGLE_FORM =
            class_2960.method_60655("apex", "textures/gui/exoticpreview/toggle_form.png");

    private ExoticUi() {
    }

    public static class_327 font() {
        return class_310.method_1551().field_1772;
    }

    public static void playClick() {
        play(SOUND_CLICK);
    }

    public static void playBack() {
        play(SOUND_BACK);
    }

    /**
     * Plays as a non-positional UI sound at pitch and volume 1 through the client sound manager.
     */
    private static void play(class_2960 id) {
        class_310.method_1551().method_1483().method_4873(
                class_1109.method_4757(class_3414.method_47908(id), 1f, 1f));
    }

    // --- 1px outlines and gradients -------------------------------------------

    public static void drawBorder(class_332 g, int x, int y, int w, int h, int color) {
        // Top and bottom rows span the full width, while the side columns skip the corner rows, so
        // no pixel is filled twice and translucent colors do not blend twice; w = h = 12 gives two
        // 12x1 rows and two 1x10 columns.
        g.method_25294(x, y, x + w, y + 1, color);
        g.method_25294(x, y + h - 1, x + w, y + h, color);
        g.method_25294(x, y + 1, x + 1, y + h - 1, color);
        g.method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    /** A horizontal gradient rule across `width`, broken into column segments. */
    public static void drawGradientLine(class_332 g, int x, int y, int width, int[] gradient) {
        // At most 32 segments, and never more than one per pixel; a 430 px line gets 32 pieces of
        // 13 or 14 px. Integer division places the boundaries so the pieces cover x..x+width with
        // no gaps, and a zero width gives one empty piece.
        int segments = Math.max(1, Math.min(width, 32));
        for (int i = 0; i < segments; i++) {
            int x1 = x + width * i / segments;
            int x2 = x + width * (i + 1) / segments;
            g.method_25294(x1, y, x2, y + 1, colorAt(gradient, (i + 0.5f) / segments));
        }
    }

    /** Per-character horizontal gradient text. Returns the rendered width. */
    public static int drawGradientText(class_332 g, String text, int x, int y, int[] gradient) {
        class_327 f = font();
        int total = f.method_1727(text);
        // Empty or zero-width text returns early, which also avoids dividing by zero when picking
        // colors.
        if (total == 0) {
            return 0;
        }
        int cx = 0;
        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            int cw = f.method_1727(ch);
            // Each character takes the gradient color at its own horizontal center as a fraction
            // of the whole run, so the gradient spreads over the text by width rather than by
            // character count.
            int color = colorAt(gradient, (cx + cw / 2f) / total);
            g.method_51433(f, ch, x + cx, y, color, false);
            cx += cw;
        }
        return total;
    }

    /** Per-character horizontal gradient, horizontally centered on `centerX`. */
    public static void drawGradientTextCentered(class_332 g, String text, int centerX, int y, int[] gradient) {
        int width = font().method_1727(text);
        // The left edge is centerX minus half the width, rounded down by integer division.
        drawGradientText(g, text, centerX - width / 2, y, gradient);
    }

    // --- text helpers -----------------------------------------------------------

    public static void drawText(class_332 g, class_2561 text, int x, int y, int color) {
        g.method_51430(font(), text.method_30937(), x, y, color, false);
    }

    public static void drawText(class_332 g, String text, int x, int y, int color) {
        g.method_51433(font(), text, x, y, color, false);
    }

    public static void drawCenteredText(class_332 g, class_2561 text, int centerX, int y, int color) {
        class_5481 chars = text.method_30937();
        // The width is measured on the same ordered sequence that is drawn, so the centering
        // matches the rendered glyphs.
        g.method_51430(font(), chars, centerX - font().method_30880(chars) / 2, y, color, false);
    }

    public static void drawRightText(class_332 g, class_2561 text, int rightX, int y, int color) {
        class_5481 chars = text.method_30937();
        // Same measurement as above, so the text ends exactly at rightX.
        g.method_51430(font(), chars, rightX - font().method_30880(chars), y, color, false);
    }

    /**
     * Formats a release date for the detail view, e.g. {@code August 6th '22}.
     */
    public static String formatReleaseDate(LocalDate date) {
        int day = date.getDayOfMonth();
        String suffix;
        // Days 11, 12 and 13 take "th", and other days go by their last digit: 22 gives "22nd", 12
        // gives "12th", 31 gives "31st".
        if (day % 100 >= 11 && day % 100 <= 13) {
            suffix = "th";
        } else {
            suffix = switch (day % 10) {
                case 1 -> "st";
                case 2 -> "nd";
                case 3 -> "rd";
                default -> "th";
            };
        }
        // The month is in English whatever the client language, and the year becomes two
        // zero-padded digits, so 2005 gives '05.
        return date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                + " " + day + suffix + " '" + String.format(Locale.ROOT, "%02d", date.getYear() % 100);
    }

    /**
     * Trims `text` with "..." to fit `width` pixels, measured in the font that draws it.
     */
    public static String ellipsize(String text, int width) {
        class_327 f = font();
        // Text that already fits is returned unchanged.
        if (f.method_1727(text) <= width) {
            return text;
        }
        // Otherwise the text is cut to the width left after the ellipsis, which is then appended;
        // when width is narrower than "..." the cut is empty and the result is just "...", which
        // is wider than width.
        return f.method_27523(text, Math.max(0, width - f.method_1727("..."))) + "...";
    }

    // --- icons --------------------------------------------------------------------

    /** Draws a 16x16 icon tinted by the ARGB `color`. */
    public static void drawTintedIcon(class_332 g, class_2960 icon, int x, int y, int color) {
        // Sets the shader tint from the color's channels scaled to 0..1, draws the whole 16x16
        // texture at 1:1, then resets the tint to opaque white so later draws are not tinted.
        g.method_51422(red(color), green(color), blue(color), alpha(color));
        g.method_25290(icon, x, y, 0.0f, 0.0f, 16, 16, 16, 16);
        g.method_51422(1f, 1f, 1f, 1f);
    }

    // --- tooltips -----------------------------------------------------------------

    /**
     * Renders `lines` as a vanilla tooltip at (`mouseX`, `mouseY`).
     */
    public static void renderTooltip(class_332 g, List<class_2561> lines, int mouseX, int mouseY) {
        // Nothing is drawn for an empty list; Optional.empty() passes no extra tooltip data.
        if (lines.isEmpty()) {
            return;
        }
        g.method_51437(font(), lines, Optional.empty(), mouseX, mouseY);
    }

    // --- colors -------------------------------------------------------------------

    /**
     * Samples a color from an even-stop ARGB gradient at `t` in [0,1].
     */
    public static int colorAt(int[] stops, float t) {
        // Needs at least one stop; a single stop is returned as a flat color.
        if (stops.length == 1) {
            return stops[0];
        }
        // Maps t onto the stop segments: with 3 stops, t = 0.75 gives scaled 1.5, so stops[1] and
        // stops[2] are mixed half and half. Capping index at length - 2 makes t = 1 mix the last
        // pair at fraction 1 instead of reading past the array.
        float scaled = class_3532.method_15363(t, 0.0f, 1.0f) * (stops.length - 1);
        int index = Math.min((int) scaled, stops.length - 2);
        return mix(stops[index], stops[index + 1], scaled - index);
    }

    public static int mix(int a, int b, float t) {
        t = class_3532.method_15363(t, 0.0f, 1.0f);
        // Alpha uses an unsigned shift because its top bit is set for opaque colors. Each channel
        // is interpolated and rounded, so 0x00 to 0xFF at t = 0.5 gives 127.5, rounded to 128.
        int aa = Math.round(class_3532.method_16439(t, a >>> 24 & 0xFF, b >>> 24 & 0xFF));
        int ar = Math.round(class_3532.method_16439(t, a >> 16 & 0xFF, b >> 16 & 0xFF));
        int ag = Math.round(class_3532.method_16439(t, a >> 8 & 0xFF, b >> 8 & 0xFF));
        int ab = Math.round(class_3532.method_16439(t, a & 0xFF, b & 0xFF));
        return aa << 24 | ar << 16 | ag << 8 | ab;
    }

    public static int withAlpha(int color, int alpha) {
        // Replaces only the top byte; alpha is expected in 0..255.
        return alpha << 24 | (color & 0x00FFFFFF);
    }

    /**
     * The channel accessors return floats in 0..1, the form the shader tint in drawTintedIcon
     * takes.
     */
    public static float red(int c) {
        return (c >> 16 & 0xFF) / 255f;
    }

    public static float green(int c) {
        return (c >> 8 & 0xFF) / 255f;
    }

    public static float blue(int c) {
        return (c & 0xFF) / 255f;
    }

    public static float alpha(int c) {
        return (c >>> 24 & 0xFF) / 255f;
    }

    /**
     * True when (`mouseX`, `mouseY`) falls inside the rect (inclusive min, exclusive max).
     */
    public static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // x 10 with width 12 covers 10 up to but not including 22, so adjacent rects never both
        // claim an edge pixel.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    // --- filter chips ----------------------------------------------------------------

    /**
     * A small toggleable text chip.
     */
    public static final class Chip {
        /**
         * Only height has a default (14); width is measured in the constructor, and x and y stay 0
         * until at() places the chip.
         */
        public int x, y, width, height = 14;
        public class_2561 label;
        public boolean active;
        public boolean enabled = true;
        /**
         * Fill color while active; the border uses the same color made fully opaque.
         */
        public int activeColor = COLOR_CHIP_ACTIVE;
        public Runnable onClick;
        public Runnable sound = ExoticUi::playClick;

        public Chip(class_2561 label, Runnable onClick) {
            this.label = label;
            this.onClick = onClick;
            // Label width plus 10 px, which leaves 5 px on each side of the centered text.
            this.width = ExoticUi.font().method_27525(label) + 10;
        }

        /**
         * size and at return this, so construction, sizing and placement chain in one expression.
         */
        public Chip size(int w, int h) {
            this.width = w;
            this.height = h;
            return this;
        }

        public Chip at(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public boolean hovered(double mouseX, double mouseY) {
            // Disabled chips never count as hovered, which also keeps them from taking clicks.
            return enabled && ExoticUi.inside(mouseX, mouseY, x, y, width, height);
        }

        public void render(class_332 g, int mouseX, int mouseY) {
            boolean hover = hovered(mouseX, mouseY);
            // Active wins over hover. Text is dim when disabled, bright when active or hovered,
            // and subtle otherwise.
            int fill = active ? activeColor : hover ? COLOR_CHIP_HOVER : COLOR_CHIP;
            g.method_25294(x, y, x + width, y + height, fill);
            drawBorder(g, x, y, width, height, active ? withAlpha(activeColor, 0xFF) : COLOR_CHIP_BORDER);
            int textColor = !enabled ? COLOR_DIM : active || hover ? COLOR_TEXT : COLOR_SUBTLE;
            class_5481 chars = label.method_30937();
            // Text is centered horizontally and placed (height - 8) / 2 px down, which is 3 px for
            // the default 14 px height.
            g.method_51430(font(), chars, x + (width - font().method_30880(chars)) / 2, y + (height - 8) / 2, textColor, false);
        }

        /**
         * Handles a click; returns true when consumed.
         */
        public boolean click(double mouseX, double mouseY) {
            if (!hovered(mouseX, mouseY)) {
                return false;
            }
            // Reached only for an enabled chip under the pointer; the screen stops trying chips
            // once one returns true.
            sound.run();
            onClick.run();
            return true;
        }
    }
}
