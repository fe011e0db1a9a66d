package net.quarovo.apexintegration.mixins.features.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.inventory.InventoryTab;
import net.quarovo.apexintegration.modules.inventory.TabWidget;
import net.quarovo.apexintegration.modules.options.UserOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_485<class_1723> {

    /**
     * The list is per screen instance and is rebuilt on each init. Both render hooks only iterate
     * it.
     */
    @Unique
    private final List<TabWidget> apexintegration$tabs = new ArrayList<>();

    public InventoryScreenMixin(class_1723 menu, class_1661 inventory, class_2561 component) {
        super(menu, inventory, component);
    }
    /**
     * Injects custom tab widgets into the standard player survival inventory screen.
     * This tail-end injection adds our tabs after the screen has been initialized.
     */
    @Inject(method = "method_25426", at = @At("TAIL"))
    private void apexintegration$addTabs(CallbackInfo ci) {
        // Clear leftovers from previous opens or resizes to prevent duplicates
        this.apexintegration$tabs.clear();

        // Respect both the server connection state and the player's preference toggle
        if (!NetworkState.isOnline() || !UserOptions.getMisc().showInventoryTabs()) {
            // The list was already cleared, so when offline or disabled the render and tooltip
            // hooks draw nothing.
            return;
        }

        // Position index of the next shown tab
        int currentSlot = 0;

        // Tabs follow enum order. currentSlot counts only available tabs, so positions have no
        // gaps: if the second tab is unavailable, the third gets index 1.
        for (InventoryTab type : InventoryTab.values()) {

            // Skip tabs that are not available
            if (!type.isAvailable()) {
                continue;
            }

            // Create the widget with the screen reference, the tab type, and its position index
            TabWidget tab = new TabWidget(this, type, currentSlot++);
            this.apexintegration$tabs.add(tab);

            // Register the widget with the screen so it is rendered and receives input
            this.method_37063(tab);
        }
    }

    /**
     * Draws the tabs at the start of the background rendering phase.
     */
    @Inject(method = "method_2389", at = @At("HEAD"))
    private void apexintegration$renderTabs(class_332 guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        // This runs before the screen's own background code, so that code draws after the tabs.
        for (TabWidget tab : this.apexintegration$tabs) {
            tab.renderTab(guiGraphics, mouseX, mouseY);
        }
    }

    /**
     * Renders tooltips when hovering over custom tab icons.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void apexintegration$renderTabTooltips(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // At TAIL, tooltips come after everything else this method draws.
        for (TabWidget tab : this.apexintegration$tabs) {
            tab.renderTooltip(guiGraphics, mouseX, mouseY);
        }
    }
}
