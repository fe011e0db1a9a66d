/*
 * Converts strings into typed values, with each method returning Optional.empty() instead of
 * throwing when the text doesn't parse. Several numeric helpers fall back to a second parser:
 * integers accept decimal text by truncation, and floats reuse parseInteger. parseNumber reads
 * grouped amounts with the shared US NumberFormat.
 */
package net.quarovo.apexintegration.utils;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.jetbrains.annotations.Nullable;

public class ParseUtil {
    /**
     * With the US locale, ',' groups thousands and '.' marks decimals, whatever the system locale
     * is.
     */
    public static NumberFormat format = NumberFormat.getInstance(Locale.US);

    public static Optional<Integer> parseInteger(String arg) {
        try {
            return Optional.of(Integer.parseInt(arg));
        } catch (NumberFormatException e) {
            try {
                // Fallback for decimal or exponent text: "3.9" and "-3.9" truncate toward zero to
                // 3 and -3, and "1e3" gives 1000. Values beyond int range saturate at
                // Integer.MAX_VALUE or MIN_VALUE through the cast.
                return Optional.of((int) Double.parseDouble(arg));
            } catch (NumberFormatException ex) {
                return Optional.empty();
            }
        }
    }

    public static Optional<Boolean> parseBoolean(String arg) {
        // Only "true" or "false" count, in any case; text such as "yes" or "1" gives empty rather
        // than false.
        if (arg.equalsIgnoreCase("true") || arg.equalsIgnoreCase("false")) {
            return Optional.of(Boolean.parseBoolean(arg));
        } else {
            return Optional.empty();
        }
    }

    public static Optional<Long> parseLong(String arg) {
        try {
            return Optional.of(Long.parseLong(arg));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    public static Optional<Double> parseDouble(String arg) {
        try {
            return Optional.of(Double.parseDouble(arg));
        } catch (NumberFormatException e) {
            try {
                return Optional.of((double) Integer.parseInt(arg));
            } catch (NumberFormatException ex) {
                return Optional.empty();
            }
        }
    }

    public static Optional<Float> parseFloat(String arg) {
        try {
            return Optional.of(Float.parseFloat(arg));
        } catch (NumberFormatException e) {
            return parseInteger(arg).map(Integer::floatValue);
        }
    }

    public static <E extends Enum<E>> Optional<E> parseEnum(Class<E> clazz, @Nullable String enumName) {
        if (enumName == null || enumName.isEmpty())
            return Optional.empty();

        // Spaces become underscores and the comparison below ignores case, so "dark red" finds a
        // constant named DARK_RED.
        enumName = enumName.replace(" ", "_");

        if (enumName == null || !clazz.isEnum())
            return Optional.empty();

        for (E e : clazz.getEnumConstants()) {
            if (e.name().equalsIgnoreCase(enumName))
                return Optional.of(e);
        }

        return Optional.empty();
    }

    public static List<String> parseFile(File file) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8));
            List<String> contents = reader.lines().collect(Collectors.toList());
            reader.close();
            return contents;
        } catch (IOException ex) {
            // A missing or unreadable file gives an empty list, which looks the same as an empty
            // file.
            return Lists.newArrayList();
        }
    }

    public static Optional<UUID> parseUUID(String arg) {
        try {
            return Optional.of(UUID.fromString(arg));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    public static Optional<Integer> parseNumber(String arg) {
        if (arg.isEmpty())
            return Optional.empty();

        try {
            // '$' is stripped first, so "$1,234.56" parses to 1234.56 and intValue gives 1234.
            // parse stops at the first unparseable character, so "12abc" yields 12, while text
            // that doesn't start with a number throws and returns empty.
            Number number = format.parse(arg.replace("$", "").trim());
            long longValue = number.longValue();

            // Clamps instead of wrapping: "3,000,000,000" returns Integer.MAX_VALUE.
            if (longValue > Integer.MAX_VALUE)
                return Optional.of(Integer.MAX_VALUE);
            if (longValue < Integer.MIN_VALUE)
                return Optional.of(Integer.MIN_VALUE);

            return Optional.of(number.intValue());
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    public static Optional<Integer> parseHexColor(String hex) {
        try {
            // An optional '#' is removed, then the rest is read in base 16: "#FF8800" gives
            // 16746496. Eight digits starting with 8 to F exceed int range and return empty.
            return Optional.of(Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    public static Optional<UUID> parseCompactUUID(String compactUUID) {
        try {
            String mostSigBitsStr = compactUUID.substring(0, 16);
            String leastSigBitsStr = compactUUID.substring(16);

            // BigInteger accepts any 16-digit hex value, and longValue keeps the low 64 bits, so
            // halves with the top bit set become negative longs with the bit pattern UUID expects.
            // Input shorter than 16 characters throws in substring and returns empty.
            long mostSigBits = new BigInteger(mostSigBitsStr, 16).longValue();
            long leastSigBits = new BigInteger(leastSigBitsStr, 16).longValue();

            return Optional.of(new UUID(mostSigBits, leastSigBits));
        } catch (Exception exception) {
            return Optional.empty();
        }
    }
}
