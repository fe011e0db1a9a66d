/*
 * A screen shown over a parent screen to report low heap memory, using the MemoryChecker result.
 * It has a wrapped message and three stacked buttons. Proceed returns to the parent. The guide
 * button opens the warning type's guide link and stays on this screen. The stop button saves a
 * user option that suppresses the warning, then returns. method_25419 is overridden, so each of
 * these close paths goes back to the stored parent.
 */
package net.quarovo.apexintegration.modules.memory;

import java.net.URI;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7940;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.options.UserOptions;

public class MemoryWarningScreen extends class_437 {

    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 20;
    private static final int BUTTON_SPACING = 24;

    private final class_437 parent;
    private final MemoryChecker.Result result;

    public MemoryWarningScreen(class_437 parent, MemoryChecker.Result result) {
        super(class_2561.method_43471("apexintegration.memory_warning.title"));
        this.parent = parent;
        this.result = result;
    }

    @Override
    protected void method_25426() {
        // Width is min(screen width - 40, 320), which keeps a 20-pixel margin on narrow windows;
        // e.g. a 300-wide screen gives 260.
        var message = new class_7940(
                result.type().getMessage(result.xmxMb()), this.field_22793)
                .method_48984(Math.min(this.field_22789 - 40, 320))
                .method_48981(true);
        // The message is centred horizontally by its resulting width and placed a sixth of the way
        // down.
        message.method_48229((this.field_22789 - message.method_25368()) / 2, this.field_22790 / 6);
        this.method_37063(message);

        int buttonX = (this.field_22789 - BUTTON_WIDTH) / 2;
        // Buttons sit 92 pixels above the bottom unless the message reaches lower; then they go 30
        // pixels below it. E.g. height 240 with the message ending at 100 gives max(130, 148) =
        // 148.
        int buttonY = Math.max(
                message.method_46427() + message.method_25364() + 30,
                this.field_22790 - 72 - BUTTON_HEIGHT);

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("apexintegration.memory_warning.proceed"),
                b -> this.method_25419())
                .method_46434(buttonX, buttonY, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("apexintegration.memory_warning.open_guide"),
                b -> openGuide())
                .method_46434(buttonX, buttonY + BUTTON_SPACING, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("apexintegration.memory_warning.stop_showing"),
                b -> stopShowing())
                .method_46434(buttonX, buttonY + BUTTON_SPACING * 2, BUTTON_WIDTH, BUTTON_HEIGHT)
                .method_46431());
    }

    private void openGuide() {
        try {
            // A malformed link makes URI.create throw, and that is caught here too; every failure
            // is logged instead of propagating from the button.
            class_156.method_668().method_673(URI.create(result.type().getGuideLink()));
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("Failed to open memory guide link: {}",
                    result.type().getGuideLink(), e);
        }
    }

    private void stopShowing() {
        // The option is saved straight away, before closing, so the choice is stored right after
        // the click.
        UserOptions.getMisc().setHideMemoryWarning(true);
        UserOptions.save(false);
        method_25419();
    }

    @Override
    public void method_25419() {
        // Instead of the default close, this shows the parent, so every button that closes returns
        // there.
        field_22787.method_1507(parent);
    }
}
