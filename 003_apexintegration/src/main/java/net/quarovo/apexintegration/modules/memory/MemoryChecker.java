/*
 * Decides whether the JVM's maximum heap is below FlavorConfig.RAM_WARNING_THRESHOLD_MB. The size
 * comes from the last -Xmx launch argument that parses to a positive MiB value. If none does, it
 * falls back to Runtime.maxMemory. parseMemoryValueMb turns each argument's size text into whole
 * MiB. check returns a Result only when the heap is low, and MemoryWarnings turns that into a
 * screen.
 */
package net.quarovo.apexintegration.modules.memory;

import java.lang.management.ManagementFactory;
import java.util.Locale;
import java.util.Optional;

import net.quarovo.apexintegration.FlavorConfig;
import net.quarovo.apexintegration.ServerIntegrationMod;

public class MemoryChecker {

    /**
     * Bytes per MiB, the divisor for every conversion to MiB here.
     */
    private static final long MB = 1024 * 1024;

    public record Result(MemoryWarningType type, long xmxMb) {}

    public static Optional<Result> check() {
        long xmxMb = getXmxMb();
        // An unknown size (-1) never warns. With a threshold of 4096, e.g., 3072 warns and 4096
        // does not.
        boolean xmxLow = xmxMb > 0 && xmxMb < FlavorConfig.RAM_WARNING_THRESHOLD_MB;
        if (xmxLow) {
            return Optional.of(new Result(MemoryWarningType.XMX_LOW, xmxMb));
        }
        return Optional.empty();
    }

    /**
     * @return allocated -Xmx in MiB, or -1 if unknown.
     */
    private static long getXmxMb() {
        long fromArgs = parseJvmArgMb("-Xmx");
        if (fromArgs > 0) return fromArgs;
        long max = Runtime.getRuntime().maxMemory();
        // maxMemory returns Long.MAX_VALUE when there is no limit, which is treated as unknown;
        // otherwise the bytes are truncated down to whole MiB.
        return max == Long.MAX_VALUE ? -1 : max / MB;
    }

    /**
     * If the argument is specified multiple times the last value wins (JVM semantics).
     */
    private static long parseJvmArgMb(String prefix) {
        long result = -1;
        try {
            for (String arg : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
                if (!arg.startsWith(prefix)) continue;
                long parsed = parseMemoryValueMb(arg.substring(prefix.length()));
                // Only positive values overwrite, so a later malformed -Xmx keeps the earlier
                // valid value.
                if (parsed > 0) result = parsed;
            }
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().warn("Failed to read JVM arguments for {}", prefix, e);
        }
        return result;
    }

    /**
     * Parses a JVM memory value like "4096", "4096m", "4g" into MiB. Returns -1 on failure.
     */
    private static long parseMemoryValueMb(String value) {
        if (value.isEmpty()) return -1;

        value = value.toLowerCase(Locale.ROOT);
        long multiplier = 1;
        // The last character is read as the unit; a plain number keeps multiplier 1, meaning
        // bytes.
        char suffix = value.charAt(value.length() - 1);
        if (!Character.isDigit(suffix)) {
            switch (suffix) {
                case 'k' -> multiplier = 1L << 10;
                case 'm' -> multiplier = 1L << 20;
                case 'g' -> multiplier = 1L << 30;
                case 't' -> multiplier = 1L << 40;
                default -> {
                    return -1;
                }
            }
            // Stripping the unit leaves only digits. A lone unit such as g becomes empty and fails
            // parsing with -1.
            value = value.substring(0, value.length() - 1);
        }

        try {
            // Multiplying before dividing keeps the conversion exact: 4g gives 4 * 2^30 / 2^20 =
            // 4096. Small values round down to 0, e.g. 512k or plain 4096 bytes, and parseJvmArgMb
            // then ignores them.
            return Long.parseLong(value) * multiplier / MB;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
