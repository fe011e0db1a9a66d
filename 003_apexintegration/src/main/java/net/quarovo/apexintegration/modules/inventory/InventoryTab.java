/*
 * Defines the fixed set of tabs drawn beside container screens. Each tab carries a translated
 * name, a texture icon path, an optional command and an optional item id for its icon. TabWidget
 * asks a tab for its icon stack and draws the texture when none is returned. It also asks for the
 * tooltip, which for BALANCES appends the lines held in BalanceCache. A click closes the screen
 * and sends the command, except for EXOTICS, which opens ExoticPreviewClient instead.
 */
package net.quarovo.apexintegration.modules.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_7923;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticCatalog;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticPreviewClient;

public enum InventoryTab {
    PC("pc", "pc", "cobblemon:pc"),
    WARPS("warps", "warps"),
    POKENAV("pokenav", "pokenav open"),
    EXOTICS("exotics", null),
    BALANCES("balances", null),
    SETTINGS("settings", "settings");

    private final class_2561 name;
    private final class_2960 icon;
    private final String command;
    private final String iconItemId;
    /**
     * Built on the first getIconStack call and reused afterwards, which is why it isn't final; it
     * stays null for tabs without an item id.
     */
    private class_1799 iconStack;

    InventoryTab(String id, String command) {
        this(id, command, null);
    }

    InventoryTab(String id, String command, String iconItemId) {
        // The id forms both the translation key and the texture path, e.g. WARPS gives
        // tab.apexintegration.warps and textures/gui/inventory/warps.png in the apex namespace.
        this.name = class_2561.method_43471("tab.apexintegration." + id);
        this.icon = class_2960.method_60655("apex", "textures/gui/inventory/" + id + ".png");
        this.command = command;
        this.iconItemId = iconItemId;
    }

    public class_2561 getName() {
        return name;
    }

    public List<class_2561> getTooltip() {
        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(name);
        if (this == BALANCES) {
            List<class_2561> lines = BalanceCache.getLines();
            if (!lines.isEmpty()) {
                // An empty line separates the name from the balances; it is added only when the
                // cache has lines, so there is no trailing gap.
                tooltip.add(class_2561.method_43473());
                tooltip.addAll(lines);
            }
        }
        return tooltip;
    }

    public class_2960 getIcon() {
        return icon;
    }

    public class_1799 getIconStack() {
        if (this == EXOTICS) {
            // When the catalog icon passes the method_7960 check, null is returned and the widget
            // falls back to the EXOTICS texture.
            return ExoticCatalog.tabIcon().method_7960() ? null : ExoticCatalog.tabIcon();
        }
        if (iconItemId == null) return null;
        if (iconStack == null) {
            // The id is parsed and looked up through class_7923.field_41178 once, e.g.
            // cobblemon:pc for PC.
            iconStack = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(iconItemId)));
        }
        return iconStack;
    }

    public boolean isAvailable() {
        // Every tab but EXOTICS is always available; EXOTICS depends on ExoticPreviewClient.
        return this != EXOTICS || ExoticPreviewClient.isAvailable();
    }

    public void onClick(class_465<?> screen) {
        class_310 client = class_310.method_1551();
        // With no player there is nothing to send the command through, so the click does nothing.
        if (client.field_1724 == null) {
            return;
        }
        // EXOTICS has a null command, so this branch must come before the null-command return
        // below.
        if (this == EXOTICS) {
            screen.method_25419();
            ExoticPreviewClient.open();
            return;
        }
        // BALANCES also has no command, so clicking it leaves the screen open.
        if (command == null) {
            return;
        }
        screen.method_25419();
        // The stored text is passed without a leading slash, e.g. POKENAV sends pokenav open.
        client.field_1724.field_3944.method_45730(command);
    }
}
