/*
 * Draws one InventoryTab as a clickable tab fixed to the right edge of a container screen, with
 * tabs stacked downward by index. The position is recomputed through ContainerScreenAccessor from
 * the screen's left, top and image width, once at construction and again on each renderTab call.
 * Rendering picks the normal or hovered texture row, then draws either the tab's item stack or its
 * texture icon. Tooltip and click handling both depend on the same method_25405 hit test against
 * pos.
 */
package net.quarovo.apexintegration.modules.inventory;

import java.util.Optional;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;
import net.quarovo.apexintegration.mixins.accessors.ContainerScreenAccessor;

public class TabWidget extends WidgetBase<class_465<?>> {
    public static final int TAB_WIDTH = 23;
    public static final int TAB_HEIGHT = 22;
    /**
     * This is two pixels more than TAB_HEIGHT, which leaves a two-pixel gap between stacked tabs.
     */
    public static final int TAB_SPACING = 24;
    public static final int TAB_INSET = 3;
    private static final class_2960 TAB_TEXTURE = class_2960.method_60655("apex", "textures/gui/inventory/tab.png");
    /**
     * This is twice TAB_HEIGHT: one row for each tab variant.
     */
    private static final int TEX_HEIGHT = 44;
    private static final int ICON_SIZE = 16;

    private final InventoryTab tab;
    private final int index;

    public TabWidget(class_465<?> screen, InventoryTab tab, int index) {
        super(screen, new Point(0, 0), TAB_WIDTH, TAB_HEIGHT);
        this.tab = tab;
        this.index = index;
        updatePos();
    }

    public InventoryTab getTab() {
        return tab;
    }

    private void updatePos() {
        ContainerScreenAccessor accessor = (ContainerScreenAccessor) screen;
        // Subtracting TAB_INSET pulls the tab three pixels over the container edge. E.g. left 100
        // and width 176 give x 273, and index 2 sits 48 pixels below the top.
        int x = accessor.getLeftPos() + accessor.getImageWidth() - TAB_INSET;
        int y = accessor.getTopPos() + index * TAB_SPACING;
        pos = new Point(x, y);
    }

    public void renderTab(class_332 guiGraphics, int mouseX, int mouseY) {
        // The position is refreshed here because the accessor values read in the constructor may
        // have changed since.
        updatePos();

        // The hovered tab variant sits below the normal one in the texture
        float vOffset = method_25405(mouseX, mouseY) ? TAB_HEIGHT : 0;
        guiGraphics.method_25290(TAB_TEXTURE, pos.x(), pos.y(),
                0, vOffset, TAB_WIDTH, TAB_HEIGHT, TAB_WIDTH, TEX_HEIGHT);

        // The 16-pixel icon sits three pixels in, which centres it vertically in 22 pixels and
        // leaves 3 left and 4 right in 23.
        int iconX = pos.x() + TAB_INSET;
        int iconY = pos.y() + TAB_INSET;
        class_1799 iconStack = tab.getIconStack();
        if (iconStack != null) {
            guiGraphics.method_51427(iconStack, iconX, iconY);
        } else {
            // A null stack means there is no item icon, so the full 16x16 texture named by the tab
            // id is drawn.
            guiGraphics.method_25290(tab.getIcon(), iconX, iconY,
                    0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        }
    }

    @Override
    public void renderTooltip(class_332 guiGraphics, int mouseX, int mouseY) {
        // Only the hovered tab shows its tooltip.
        if (method_25405(mouseX, mouseY)) {
            guiGraphics.method_51437(class_310.method_1551().field_1772,
                    tab.getTooltip(), Optional.empty(), mouseX, mouseY);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only left-button (0) clicks inside the tab are handled: they play the click sound, run
        // the tab action and return true. Other clicks return false.
        if (button == 0 && method_25405(mouseX, mouseY)) {
            class_310.method_1551().method_1483().method_4873(
                    class_1109.method_47978(class_3417.field_15015, 1.0F)
            );
            tab.onClick(screen);
            return true;
        }
        return false;
    }
}
