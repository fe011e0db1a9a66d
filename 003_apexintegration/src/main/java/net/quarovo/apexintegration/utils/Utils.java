/*
 * Static helpers: text file reading and writing plus the resources folder under the Fabric config
 * directory, registry and item id lookups, server-side custom data reads from item stacks through
 * Polymer, address checks and duration formatting. Most item and player helpers go through the
 * class_310 instance returned by method_1551() and its field_1724.
 */
package net.quarovo.apexintegration.utils;

import eu.pb4.polymer.core.api.item.PolymerItemUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.quarovo.apexintegration.FlavorConfig;

import org.jetbrains.annotations.Nullable;

public class Utils {
    /**
     * Created on demand by assertResourcesFolder.
     */
    public static final Path resourcesDir = FabricLoader.getInstance().getConfigDir().resolve("ggplaysintegration_resources");

    public static @Nullable List<class_2561> getTooltipLines(class_1799 item) {
        var self = class_310.method_1551().field_1724;
        // Returns null instead of a list while field_1724 is null.
        if (self == null)
            return null;

        return item.method_7950(class_1792.class_9635.field_51353, self, class_1836.class_1837.field_41070);
    }

    public static String readFile(File file) throws Exception {
        if (!file.exists())
            return null;

        // Returns null rather than throwing when the file does not exist.
        var in = new FileInputStream(file);
        // Decodes with the platform default charset, matching the encoding used by writeFile.
        var json = new String(in.readAllBytes());
        in.close();

        return json;
    }

    public static void writeFile(File file, String data) throws IOException {
        if (!file.exists())
            file.createNewFile();

        // Opening the stream truncates the file, so the data replaces any old content.
        var out = new FileOutputStream(file);
        out.write(data.getBytes());
        out.close();
    }

    public static void assertResourcesFolder() {
        var folder = resourcesDir.toFile();
        if (!folder.exists()) {
            // mkdir creates only this last directory level, so the config directory must already
            // exist.
            folder.mkdir();
        }
    }

    public static <E> class_2378<E> getRegistry(class_5321<? extends class_2378<? extends E>> key) {
        // The unchecked cast lets getRegistryEntryKey pass an entry of type E to method_10221.
        return (class_2378<E>) class_310.method_1551().method_1562().method_29091().method_33310(key).get();
    }

    public static <E> class_2960 getRegistryEntryKey(class_5321<? extends class_2378<? extends E>> registryKey, E entry) {
        return getRegistry(registryKey).method_10221(entry);
    }

    public static int getCustomModelData(class_1799 item) {
        var customModelData = item.method_57824(class_9334.field_49637);
        // Returns 0 when the stack has no field_49637 component.
        return customModelData == null ? 0 : customModelData.comp_2382();
    }

    public static class_2960 getItemId(class_1799 stack) {
        // The Polymer server identifier takes precedence; the field_41197 registry key of the item
        // from method_7909 is the fallback.
        var location = PolymerItemUtils.getServerIdentifier(stack);
        if (location != null)
            return location;

        return getRegistryEntryKey(class_7924.field_41197, stack.method_7909());
    }

    /**
     * Gets the string value at the passed key from the server-side custom data of an item stack.
     *
     * @param stack the item stack
     * @param key The key to search for.
     * @return the value, or an empty Optional if the stack, its custom data or the value is missing or empty
     */
    public static Optional<String> getNBT(class_1799 stack, String key) {
        if (stack.method_7960())
            return Optional.empty();

        var map = PolymerItemUtils.getServerComponents(stack);
        if (map == null) return Optional.empty();

        // The server component map is keyed by the id minecraft:custom_data.
        var customData = (class_2487) map.get(class_2960.method_60655("minecraft", "custom_data"));
        if (customData == null)
            return Optional.empty();

        var customDataValue = customData.method_10558(key);
        // An empty string from method_10558 is reported as absent.
        return Optional.ofNullable(customDataValue.isEmpty() ? null : customDataValue);
    }

    public static Optional<Integer> getNBTInt(class_1799 stack, String key) {
        if (stack.method_7960())
            return Optional.empty();

        var map = PolymerItemUtils.getServerComponents(stack);
        if (map == null) return Optional.empty();

        var customData = (class_2487) map.get(class_2960.method_60655("minecraft", "custom_data"));
        if (customData == null)
            return Optional.empty();

        // Unlike getNBT, once custom_data exists the result is always present, holding whatever
        // method_10550 returns for the key.
        return Optional.of(customData.method_10550(key));
    }

    public static boolean isSelf(class_1297 entity) {
        // False for anything other than a class_1657, and false while field_1724 is null;
        // otherwise the method_5667 values are compared.
        return (entity instanceof class_1657 p) && (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1724.method_5667().equals(p.method_5667()));
    }

    public static boolean isNetworkAddress(String address) {
        // Only the address is lowercased; FlavorConfig.SERVER_DOMAIN is used as it stands.
        String lowered = address.toLowerCase();
        // Substring match ignoring case, so a host such as "cobblemon.orbit.example:25565"
        // matches.
        return lowered.contains(FlavorConfig.SERVER_DOMAIN) || lowered.contains("localhost");
    }

    public static boolean isProductionNetwork(String hostname) {
        return true;
    }

    public static String timeDiffFormat(Number timeDiffSeconds, boolean includeSeconds) {
        if (timeDiffSeconds == null) return "unknown";

        // Splits the total into parts. For example, 3725 gives 5 seconds, 2 minutes, 1 hour and 0
        // days, which formats as "1h 2m 5s" with seconds and "1h 2m" without.
        long timeDiffLong = timeDiffSeconds.longValue();

        int seconds = (int) timeDiffLong % 60;
        timeDiffLong /= 60;

        int minutes = (int) timeDiffLong % 60;
        timeDiffLong /= 60;

        int hours = (int) timeDiffLong % 24;
        timeDiffLong /= 24;

        int days = (int) timeDiffLong;

        String timeFormat;

        // More than 7 days shows only days, e.g. "8 days". From 1 to 7 days shows days and any
        // nonzero hours, e.g. "2d 3h". Below one minute, including zero, it falls through to
        // seconds, e.g. "0s".
        if (days > 7)
            timeFormat = "%d days".formatted(days);
        else if (days > 0)
            timeFormat = "%dd%s".formatted(days, hours == 0 ? "" : " %dh".formatted(hours));
        else if (days == 0 && hours > 0) {
            if (includeSeconds) timeFormat = "%dh %dm%s".formatted(hours, minutes, seconds > 0 ? " %ds".formatted(seconds) : "");
            else timeFormat = "%dh%s".formatted(hours, minutes > 0 ? " %dm".formatted(minutes) : "");
        } else if (days == 0 && hours == 0 && minutes > 0) {
            if (includeSeconds) timeFormat = "%dm%s".formatted(minutes, seconds > 0 ? " %ds".formatted(seconds) : "");
            else timeFormat = "%dm".formatted(minutes);
        }
        else
            timeFormat = "%ds".formatted(seconds);

        return timeFormat;
    }
}
