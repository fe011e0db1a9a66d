package net.quarovo.apexintegration.modules.inventory;

import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_6379;

/**
 * A rectangle on a screen that the screen hands clicks to; subclasses draw it themselves.
 */
public abstract class WidgetBase<T> implements class_364, class_4068, class_6379 {
    protected final T screen;
    protected Point pos;
    protected final int width;
    protected final int height;

    public WidgetBase(T screen, Point pos, int width, int height) {
        this.screen = screen;
        this.pos = pos;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // The right and bottom edges are outside.
        return mouseX >= pos.x() && mouseX < pos.x() + width
                && mouseY >= pos.y() && mouseY < pos.y() + height;
    }

    public abstract void renderTooltip(class_332 guiGraphics, int mouseX, int mouseY);

    @Override
    public abstract boolean method_25402(double mouseX, double mouseY, int button);

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Nothing here: the owner draws the widget at its own point in the frame.
    }
}
