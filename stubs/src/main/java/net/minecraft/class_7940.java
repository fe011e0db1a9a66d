// Stand-in for Minecraft's class_7940 (MultilineTextWidget), for builds and tests without the game.
package net.minecraft;

public class class_7940 extends class_339 {
    private final class_327 font;
    private int maxWidth = Integer.MAX_VALUE;

    public class_7940(class_2561 message, class_327 font) {
        super(0, 0, 0, 0, message);
        this.font = font;
        method_48984(maxWidth);
    }

    // Width is the text's, at most maxWidth; each wrapped line is 9 high.
    public class_7940 method_48984(int maxWidth) {
        this.maxWidth = Math.max(1, maxWidth);
        int textWidth = font.method_27525(method_25369());
        field_22758 = Math.min(textWidth, this.maxWidth);
        field_22759 = 9 * Math.max(1, (textWidth + this.maxWidth - 1) / this.maxWidth);
        return this;
    }

    public class_7940 method_48981(boolean centered) {
        return this;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(font, method_25369(), method_46426(), method_46427(), 0xFFFFFF);
    }
}
