/*
 * Unit tests for the static helpers: turning a second count into a short duration, named
 * cooldowns, and the parsers that return Optional. They call the helpers directly without starting
 * the client, and only the game directory property is set beforehand.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.time.temporal.ChronoUnit;
import java.util.Optional;
import java.util.UUID;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.utils.CooldownUtil;
import net.quarovo.apexintegration.utils.ParseUtil;
import net.quarovo.apexintegration.utils.Utils;
import org.junit.jupiter.api.Test;

class UtilsTest {
    static {
        // Set in a static block so it is in place before any test method touches the helper
        // classes.
        System.setProperty("fabric.gameDir", "target/utils-test");
    }

    @Test
    void timeDiffFormatPicksUnitsByMagnitude() {
        // A null input gives "unknown" instead of throwing.
        assertEquals("unknown", Utils.timeDiffFormat(null, true));
        assertEquals("0s", Utils.timeDiffFormat(0, true));
        // 90 seconds splits into 1 m and 30 s, and the flag decides whether the seconds part is
        // kept. Zero parts are dropped, so 120 seconds gives "2m", not "2m 0s".
        assertEquals("1m 30s", Utils.timeDiffFormat(90, true));
        assertEquals("1m", Utils.timeDiffFormat(90, false));
        assertEquals("2m", Utils.timeDiffFormat(120, true));
        assertEquals("1h 2m 5s", Utils.timeDiffFormat(3725, true));
        assertEquals("1h 2m", Utils.timeDiffFormat(3725, false));
        assertEquals("1h", Utils.timeDiffFormat(3600, false));
        // 90061 seconds is 1 d 1 h 1 m 1 s. Once days appear, only days and hours are shown, even
        // with the flag set.
        assertEquals("1d 1h", Utils.timeDiffFormat(90061, true));
        assertEquals("7d", Utils.timeDiffFormat(7 * 86400, true));
        // Beyond seven days the output becomes a whole-day count in words, and the 5 extra seconds
        // are dropped.
        assertEquals("8 days", Utils.timeDiffFormat(8 * 86400 + 5, true));
    }

    @Test
    void cooldownsRunUntilExpiryOrClear() {
        // The remaining time goes through the same formatter, so 90 seconds without the seconds
        // flag reads "1m".
        CooldownUtil.setCooldown("chat", 90, ChronoUnit.SECONDS);
        assertTrue(CooldownUtil.onCooldown("chat"));
        assertEquals(Optional.of("1m"), CooldownUtil.getRemainingCooldown("chat", false));
        CooldownUtil.clearCooldown("chat");
        assertFalse(CooldownUtil.onCooldown("chat"));

        // A negative length puts the expiry in the past, so the key is not on cooldown and has no
        // remaining time. A key that was never set is also not on cooldown.
        CooldownUtil.setCooldown("expired", -1, ChronoUnit.SECONDS);
        assertFalse(CooldownUtil.onCooldown("expired"));
        assertEquals(Optional.empty(), CooldownUtil.getRemainingCooldown("expired", true));
        assertFalse(CooldownUtil.onCooldown("never set"));
    }

    @Test
    void parsersAcceptTheirFormatsAndRejectTheRest() {
        assertEquals(Optional.of(42), ParseUtil.parseInteger("42"));
        // Decimal text is accepted and cut to its whole part, so 3.9 gives 3.
        assertEquals(Optional.of(3), ParseUtil.parseInteger("3.9"));
        assertEquals(Optional.empty(), ParseUtil.parseInteger("x"));
        // Matching is case-insensitive, but only the words count; "1" is rejected.
        assertEquals(Optional.of(true), ParseUtil.parseBoolean("TRUE"));
        assertEquals(Optional.empty(), ParseUtil.parseBoolean("1"));
        assertEquals(Optional.empty(), ParseUtil.parseDouble("x"));
        // Lower case and a space in place of the underscore still match the constant.
        assertEquals(Optional.of(Game.MAIN_MENU), ParseUtil.parseEnum(Game.class, "main menu"));
        assertEquals(Optional.empty(), ParseUtil.parseEnum(Game.class, null));
        assertEquals(Optional.empty(), ParseUtil.parseEnum(Game.class, "lobby"));
        // The currency sign and thousands commas are stripped. Values outside int range clamp to
        // Integer.MAX_VALUE or Integer.MIN_VALUE instead of failing.
        assertEquals(Optional.of(1234), ParseUtil.parseNumber("$1,234"));
        assertEquals(Optional.of(Integer.MAX_VALUE), ParseUtil.parseNumber("$3,000,000,000"));
        assertEquals(Optional.of(Integer.MIN_VALUE), ParseUtil.parseNumber("-3,000,000,000"));
        assertEquals(Optional.empty(), ParseUtil.parseNumber(""));
        assertEquals(Optional.empty(), ParseUtil.parseNumber("abc"));
        assertEquals(Optional.of(0xFF8800), ParseUtil.parseHexColor("#FF8800"));
        assertEquals(Optional.empty(), ParseUtil.parseHexColor("#zz"));
        // 32 hex digits are regrouped 8-4-4-4-12 into a standard UUID, and shorter input is
        // rejected.
        assertEquals(Optional.of(UUID.fromString("01234567-89ab-cdef-fedc-ba9876543210")),
                ParseUtil.parseCompactUUID("0123456789abcdeffedcba9876543210"));
        assertEquals(Optional.empty(), ParseUtil.parseCompactUUID("0123"));
        assertEquals(Optional.empty(), ParseUtil.parseUUID("not-a-uuid"));
        // A missing file gives an empty result instead of an exception.
        assertTrue(ParseUtil.parseFile(new File("target/no-such-file.txt")).isEmpty());
    }
}
