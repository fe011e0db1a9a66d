/*
 * Adds three buttons to the top-left of the class_429 screen once its own method_25426 setup has
 * finished. One opens the screen that UserOptions.getScreen builds from this screen. The other two
 * open fixed web addresses through class_156.method_668().
 */
package net.quarovo.apexintegration.mixins.features.ui;

import java.net.URI;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.FontUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_429.class)
public class OptionsMixin extends class_437 {
    protected OptionsMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "method_25426", at = @At("TAIL"))
    public void init(CallbackInfo ci) {
        // The label is the ICON_LOGO text followed by the translatable key, which falls back to
        // "Server Integration" and takes the SERVER_ICONS_STYLE style.
        this.method_37063(class_4185.method_46430(
                FontUtils.ICON_LOGO.method_27661().method_10852(class_2561.method_48321("menu.apex_integration", "Server Integration")
                        .method_27696(FontUtils.SERVER_ICONS_STYLE)),
                button -> this.field_22787.method_1507(UserOptions.getScreen(this))
        ).method_46433(10, 10).method_46437(100, 20).method_46431());

        // The two link buttons are each 47 wide, at x 10 and x 63, which leaves a 6 px gap between
        // them and ends at x 110, the same right edge as the 100-wide button above.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Wiki"),
                button -> class_156.method_668().method_673(URI.create("https://www.server.example/wiki/cobblemon"))
        ).method_46433(10, 35).method_46437(47, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Discord"),
                button -> class_156.method_668().method_673(URI.create("https://discord.server.example"))
        ).method_46433(63, 35).method_46437(47, 20).method_46431());
    }
}
