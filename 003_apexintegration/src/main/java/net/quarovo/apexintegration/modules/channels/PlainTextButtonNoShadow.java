/*
 * A button that draws only its message text, without a shadow, and underlines the text while
 * method_25367 reports true.
 */
package net.quarovo.apexintegration.modules.channels;

import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2583;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_8016;
import net.minecraft.class_8023;

import org.jetbrains.annotations.Nullable;

public class PlainTextButtonNoShadow extends class_4185 {
    private final class_327 font;
    private final class_2561 message;
    private final class_2561 underlinedMessage;

    /**
     * The underlined copy is built once here from a copy of the component, so later changes to the
     * message are not reflected.
     */
    public PlainTextButtonNoShadow(int x, int y, int width, int height, class_2561 component, class_4241 onPress, class_327 font) {
        super(x, y, width, height, component, onPress, class_4185.field_40754);
        this.font = font;
        this.message = component;
        this.underlinedMessage = class_2564.method_10889(component.method_27661(), class_2583.field_24360.method_30938(true));
    }

    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Colour keeps white in the low 24 bits and puts the alpha in the top byte, rounded up:
        // alpha 0.5 gives 128, so 0x80FFFFFF.
        class_2561 component = this.method_25367() ? this.underlinedMessage : this.message;
        guiGraphics.method_51439(this.font, component, this.method_46426(), this.method_46427(), 16777215 | class_3532.method_15386(this.field_22765 * 255.0F) << 24, false); //NO TEXT SHADOW
    }

    @Nullable
    public class_8016 method_48205(class_8023 focusNavigationEvent) {
        return null;
    }
}
