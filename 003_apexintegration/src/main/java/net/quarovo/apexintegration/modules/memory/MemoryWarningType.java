/*
 * Warning kinds, each with a translation key, a guide link and a message. The link is filled in
 * with the detected launcher's enum name in lowercase, or modrinth when detection found nothing.
 * The message inserts the measured heap and the threshold as coloured numbers.
 */
package net.quarovo.apexintegration.modules.memory;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.quarovo.apexintegration.FlavorConfig;
import net.quarovo.apexintegration.modules.launchers.LauncherDetector;

public enum MemoryWarningType {
    XMX_LOW("apexintegration.memory_warning.warning");

    private final String langKey;

    MemoryWarningType(String langKey) {
        this.langKey = langKey;
    }

    public String getGuideLink() {
        return switch (this) {
            case XMX_LOW -> {
                String link = "https://www.nexora.example/wiki/cobblemon/info/installation-guide/%launcher%/#ram-allocation";
                String launcher = LauncherDetector.INSTANCE.getLauncherType().name().toLowerCase();
                // E.g. CURSEFORGE puts curseforge into the path, and UNKNOWN puts modrinth.
                yield link.replace("%launcher%", launcher.equalsIgnoreCase("unknown") ? "modrinth" : launcher);
            }
        };
    }

    public class_2561 getMessage(long xmxMb) {
        return switch (this) {
            // The key gets two arguments in this order: the heap in MiB, then the threshold, each
            // with its own formatting colour.
            case XMX_LOW -> class_2561.method_43469(langKey,
                    highlight(xmxMb, class_124.field_1054),
                    highlight(FlavorConfig.RAM_WARNING_THRESHOLD_MB, class_124.field_1061));
        };
    }

    private static class_2561 highlight(long value, class_124 color) {
        return class_2561.method_43470(String.valueOf(value)).method_27692(color);
    }
}
