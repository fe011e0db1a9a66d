/*
 * Holds one static value, MENU_CLICK, created once at class load from an identifier in the
 * custom_sounds namespace.
 */
package net.quarovo.apexintegration.models;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class CustomSoundEvents {

    public static final class_3414 MENU_CLICK = soundEvent("menus.click");

    /**
     * Pairs the fixed namespace custom_sounds with the given path, e.g. menus.click.
     */
    private static class_3414 soundEvent(String path) {
        return class_3414.method_47908(class_2960.method_60655("custom_sounds", path));
    }
}
