/*
 * Registers a client tick listener that checks memory once, on the first tick the title screen is
 * open, unless the user has hidden the warning.
 */
package net.quarovo.apexintegration.modules.memory;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_442;
import net.quarovo.apexintegration.modules.options.UserOptions;

public class MemoryWarnings {

    private static boolean checked = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs once, the first time the title screen is shown
            if (checked || !(client.field_1755 instanceof class_442)) return;
            // The flag is set before the option and memory checks, so a hidden warning or a normal
            // heap also ends further checks.
            checked = true;

            if (UserOptions.getMisc().hideMemoryWarning()) return;

            MemoryChecker.check().ifPresent(result ->
                    client.method_1507(new MemoryWarningScreen(client.field_1755, result)));
        });
    }
}
