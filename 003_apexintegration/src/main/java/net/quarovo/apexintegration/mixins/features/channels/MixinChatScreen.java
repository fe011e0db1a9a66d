/*
 * Adds a row of channel buttons to the screen, one per entry of
 * ChatChannelButton.currentButtons(), but only when the client is online and the channel-switcher
 * option is on. init builds the widgets into the shared buttons list. render draws them unless the
 * suggestion accessor shows something. mouseClicked presses them, with a one-second throttle kept
 * in lastPress.
 */
package net.quarovo.apexintegration.mixins.features.channels;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_4717;
import net.quarovo.apexintegration.mixins.accessors.ICommandSuggestions;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.modules.channels.ChatChannelButton;
import net.quarovo.apexintegration.modules.channels.PlainTextButtonNoShadow;
import net.quarovo.apexintegration.modules.options.UserOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_408.class)
public abstract class MixinChatScreen extends class_437 {
    @Shadow class_4717 field_21616;

    protected MixinChatScreen(class_2561 component) {
        super(component);
    }

    /**
     * Filled by init and read by render and mouseClicked; it is cleared before each rebuild so
     * running init again does not stack duplicate widgets.
     */
    private final List<PlainTextButtonNoShadow> buttons = new ArrayList<>();
    /**
     * Time of the last accepted press, in milliseconds from System.currentTimeMillis().
     */
    private long lastPress = 0;
    @Unique
    private static final int BUTTON_WIDTH = 43;
    @Unique
    private static final int BUTTON_HEIGHT = 9;

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        if (!NetworkState.isOnline() || !UserOptions.getMisc().showChannelSwitchers()) return;

        buttons.clear();

        var x = 2;
        // The row sits BUTTON_HEIGHT plus 16 above the bottom edge: with field_22790 at 240, y is
        // 240 - 14 - 9 - 2 = 215.
        var y = this.field_22790 - 14 - BUTTON_HEIGHT - 2;

        for (var button : ChatChannelButton.currentButtons()) {
            var buttonWidget = new PlainTextButtonNoShadow(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, button.text(), onPress -> {
                class_310.method_1551().method_1562().method_45730(button.command());
            }, class_310.method_1551().field_1772);

            buttons.add(buttonWidget);
            method_25429(buttonWidget);

            // Each next button starts 46 further right (43 wide plus a gap of 3), so x runs 2, 48,
            // 94 for three channels.
            x += BUTTON_WIDTH + 3;
        }
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void render(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        var suggestionsAccessor = (ICommandSuggestions) this.field_21616;

        // Drawing is skipped while the accessor holds a suggestions object or any command-usage
        // lines, so the row does not draw over them.
        if (suggestionsAccessor.suggestions() != null || !suggestionsAccessor.commandUsage().isEmpty())
            return;

        buttons.forEach(btn -> btn.method_25394(guiGraphics, mouseX, mouseY, partialTick));
    }

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void mouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Allow at most one channel button press per second
        var timeNow = System.currentTimeMillis();

        for (var buttonWidget : buttons) {
            if (!buttonWidget.method_25367()) continue;
            // A press within 1000 ms of the last one does nothing; lastPress starts at 0, so the
            // first press always passes.
            if (timeNow - lastPress >= 1000) {
                buttonWidget.method_25306();
                lastPress = System.currentTimeMillis();
            }
            // The click counts as handled even when the throttle blocked the press, so the
            // screen's own click handling never sees it.
            cir.setReturnValue(true);
            return;
        }
    }

}
