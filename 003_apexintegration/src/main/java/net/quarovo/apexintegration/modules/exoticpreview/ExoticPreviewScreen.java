/*
 * Draws a centered panel with a title header, a control row, a clipped scrolling content area, a
 * gradient scrollbar and a footer, and routes mouse and keyboard input among them, leaving the
 * content itself to subclass hooks. The init hook computes every rectangle from the screen size,
 * asks the subclass to place its controls, then rebuilds content and clamps the scroll. Rendering
 * and input share the scroll offset and contentHeight: maxScroll, the thumb size and position and
 * every scroll change derive from them, so whatever contentHeight holds after a rebuild sets the
 * range later clamps use. Returning false from contentInteractive turns off panel clicks, wheel
 * scrolling and chip and close hover, while Escape still closes.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * Shared skeleton of an exotic preview screen: the header row (title + content-specific
 * controls), a scrollable content grid, the scrollbar, the footer row and the accent
 * theme. Subclasses supply the content-specific behaviour via the abstract hooks below.
 */
@Environment(EnvType.CLIENT)
public abstract class ExoticPreviewScreen extends class_437 {

    // panel layout (shared geometry)
    protected static final int HEADER_HEIGHT = 44;
    protected static final int FOOTER_HEIGHT = 16;
    protected static final int SCROLLBAR_WIDTH = 5;
    protected static final int GUTTER = 4;
    protected static final int PANEL_MAX_WIDTH = 432;
    /**
     * Height of the control row; the search frame uses it, and the search widget sits 3 px below
     * its top.
     */
    protected static final int CONTROL_HEIGHT = 14;
    protected static final int CLOSE_SIZE = 12;

    // computed in init()
    protected int panelX, panelY, panelW, panelH;
    /**
     * Content viewport in screen pixels; renderContent is clipped to it, and wheel and click
     * routing test against it.
     */
    protected int gridX, gridY, gridW, gridH;
    protected int scrollbarX;
    /**
     * Top of the control row, 24 px below the panel top; the search box and its frame are
     * positioned from it.
     */
    protected int controlsY;

    /**
     * Scroll offset in pixels, kept in [0, maxScroll()] by each method here that assigns it;
     * stored as a double and rounded only when contentTop converts it.
     */
    protected double scroll;
    /**
     * Total pixel height of the scrolled content; read here only through maxScroll and the thumb
     * size.
     */
    protected int contentHeight;
    /**
     * Counts client ticks since this instance was created; init does not reset it.
     */
    protected int localTick;

    protected class_342 searchBox;
    /**
     * Trimmed, lowercased filter text; it outlives re-inits, so a recreated search box is refilled
     * with it.
     */
    protected String searchText = "";
    /**
     * Header chips, drawn and clicked in list order; emptied at the start of every init so
     * layoutControls starts from an empty list.
     */
    protected final List<ExoticUi.Chip> chips = new ArrayList<>();

    /**
     * Set when a left click lands on a scrollable scrollbar and cleared on any mouse release;
     * while set, drags move the scroll.
     */
    private boolean draggingScrollbar;
    /**
     * Pixels between the thumb top and the pointer when the drag began, so the thumb keeps its
     * grip point while dragged.
     */
    private double scrollbarGrabOffset;

    protected ExoticPreviewScreen() {
        super(class_2561.method_43471("exoticpreview.title"));
    }

    /** Computes the panel rect (centered) and the scrollable content grid inside it, then lays out
     *  the controls and rebuilds the content. */
    @Override
    protected void method_25426() {
        super.method_25426();
        chips.clear();
        // Worked example for an 854x480 screen: panelW = min(838, 432) = 432, panelH = max(160,
        // 464) = 464, panelX = 211, panelY = 8. On a screen shorter than 176 px the 160 px minimum
        // wins and panelY goes negative, so the panel extends past the top and bottom.
        panelW = Math.min(field_22789 - 16, PANEL_MAX_WIDTH);
        panelH = Math.max(160, field_22790 - 16);
        panelX = (field_22789 - panelW) / 2;
        panelY = (field_22790 - panelH) / 2;

        // Continuing the example: the grid spans x 219 to 627 (gridW 408) and y 52 to 456 (gridH
        // 404); the scrollbar sits at x 630, 3 px after the grid and 8 px from the panel edge.
        gridX = panelX + 8;
        gridY = panelY + HEADER_HEIGHT;
        gridW = panelW - 16 - SCROLLBAR_WIDTH - 3;
        gridH = panelH - HEADER_HEIGHT - FOOTER_HEIGHT;
        scrollbarX = panelX + panelW - 8 - SCROLLBAR_WIDTH;
        controlsY = panelY + 24;
        // rebuild runs after layoutControls, and clampScroll runs after rebuild so the kept scroll
        // offset fits the contentHeight and gridH of the new layout.
        layoutControls();
        rebuild();
        clampScroll();
    }

    /** Creates the search box in the header row, placed at left `x` with `width`. Typing updates
     *  the lowercase search text and rebuilds the content. */
    protected class_342 createSearchBox(int x, int width, class_2561 hint) {
        // The widget is inset 4 px on each side and 3 px below the control row top; render draws
        // the frame at getX - 4 with width + 8, so the frame lands exactly on the x and width
        // passed in.
        class_342 box = new class_342(field_22793, x + 4, controlsY + 3, width - 8, 9, class_2561.method_43471("exoticpreview.search"));
        // The widget's own border is off because render draws the frame; input is capped at 40
        // characters.
        box.method_1858(false);
        box.method_1880(40);
        box.method_1868(ExoticUi.COLOR_TEXT);
        box.method_47404(hint.method_27661().method_54663(ExoticUi.COLOR_DIM));
        // The saved text is restored before the responder is attached, so this initial fill does
        // not trigger a rebuild; later typing does.
        box.method_1852(searchText);
        box.method_1863(value -> {
            // Each edit rebuilds and then clamps, because a narrower filter can shrink
            // contentHeight below the current offset.
            searchText = value.trim().toLowerCase(Locale.ROOT);
            rebuild();
            clampScroll();
        });
        // Registered as a child widget, so the base screen renders it and routes clicks and keys
        // to it.
        method_37063(box);
        searchBox = box;
        return box;
    }

    /** Places the header-row controls (search box and chips). */
    protected abstract void layoutControls();

    /** Rebuilds the content rows from the current filters/catalog. */
    protected abstract void rebuild();

    /** Renders the scrolled content. Called inside the grid scissor; use contentTop() for the
     *  scroll-adjusted origin. */
    protected abstract void renderContent(class_332 graphics, int mouseX, int mouseY, float partialTick);

    /** Extra header content to the left of the close button. */
    protected abstract void renderHeaderRight(class_332 graphics, int rightX, int titleY);

    /** Handles clicks that land inside the grid area. */
    protected abstract boolean contentClicked(double mouseX, double mouseY, int button);

    /**
     * Footer texts are re-queried every frame; the left one starts at panelX + 8 and the right one
     * ends at panelX + panelW - 8.
     */
    protected abstract class_2561 footerLeft();

    protected abstract class_2561 footerRight();

    /** Renders over all the chrome (e.g. an item tooltip overlay). */
    protected void renderAfterContent(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Accent gradient for the header rule and scrollbar thumb; subclasses may override. */
    protected int[] accentGradient() {
        // Used for the header rule and the scrollbar thumb; the title always uses ACCENT_GRADIENT.
        return ExoticUi.ACCENT_GRADIENT;
    }

    /** Override to false while an overlay owns the screen; suppresses all panel input. */
    protected boolean contentInteractive() {
        return true;
    }

    /** Called when the catalog changes — rebuilds from the new catalog and fixes up scroll state. */
    public void onCatalogUpdated() {
        // Clamp after the rebuild because the new catalog can leave less content than the current
        // offset reaches.
        rebuild();
        clampScroll();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The backdrop is drawn here because the background hook below is empty, so this is the
        // only dimming layer.
        graphics.method_25294(0, 0, field_22789, field_22790, ExoticUi.COLOR_BACKDROP);
        graphics.method_25294(panelX, panelY, panelX + panelW, panelY + panelH, ExoticUi.COLOR_PANEL);
        ExoticUi.drawBorder(graphics, panelX, panelY, panelW, panelH, ExoticUi.COLOR_PANEL_BORDER);

        ExoticUi.drawGradientText(graphics, class_2561.method_43471("exoticpreview.title").getString(),
                panelX + 8, panelY + 7, ExoticUi.ACCENT_GRADIENT);
        // Subclass header content gets a right edge 6 px left of the close button.
        renderHeaderRight(graphics, closeX() - 6, panelY + 7);
        renderCloseButton(graphics, mouseX, mouseY);
        // The accent rule sits at panelY + 20 (HEADER_HEIGHT - 24), between the title at panelY +
        // 7 and the control row at panelY + 24.
        ExoticUi.drawGradientLine(graphics, panelX + 1, panelY + HEADER_HEIGHT - 24, panelW - 2, accentGradient());

        if (searchBox != null) {
            // Frame for the search box, widened back by the 4 px inset from createSearchBox; its
            // border takes the active color while the box has focus.
            int boxX = searchBox.method_46426() - 4;
            int boxW = searchBox.method_25368() + 8;
            graphics.method_25294(boxX, controlsY, boxX + boxW, controlsY + CONTROL_HEIGHT, ExoticUi.COLOR_CHIP);
            ExoticUi.drawBorder(graphics, boxX, controlsY, boxW, CONTROL_HEIGHT,
                    searchBox.method_25370() ? ExoticUi.COLOR_CHIP_ACTIVE : ExoticUi.COLOR_CHIP_BORDER);
        }
        for (ExoticUi.Chip chip : chips) {
            // With input disabled, the pointer is passed as (-1, -1) so chips drawn in the panel
            // show no hover.
            chip.render(graphics, contentInteractive() ? mouseX : -1, contentInteractive() ? mouseY : -1);
        }
        // The base render draws the registered widgets, so the search text lands over the frame
        // drawn above.
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        graphics.method_25294(panelX + 1, gridY - 2, panelX + panelW - 1, gridY - 1, ExoticUi.COLOR_HEADER_LINE);
        // Clip to the grid while the subclass draws, so rows scrolled beyond the viewport are cut
        // off; the clip is removed before the scrollbar and footer.
        graphics.method_44379(gridX, gridY, gridX + gridW, gridY + gridH);
        renderContent(graphics, mouseX, mouseY, partialTick);
        graphics.method_44380();

        renderScrollbar(graphics);

        graphics.method_25294(panelX + 1, panelY + panelH - FOOTER_HEIGHT, panelX + panelW - 1,
                panelY + panelH - FOOTER_HEIGHT + 1, ExoticUi.COLOR_HEADER_LINE);
        int footerTextY = panelY + panelH - FOOTER_HEIGHT + 4;
        ExoticUi.drawText(graphics, footerLeft(), panelX + 8, footerTextY, ExoticUi.COLOR_SUBTLE);
        ExoticUi.drawRightText(graphics, footerRight(), panelX + panelW - 8, footerTextY, ExoticUi.COLOR_SUBTLE);

        // Drawn last so overlays cover the header, grid, scrollbar and footer.
        renderAfterContent(graphics, mouseX, mouseY, partialTick);
    }

    private void renderCloseButton(class_332 graphics, int mouseX, int mouseY) {
        boolean hover = contentInteractive()
                && ExoticUi.inside(mouseX, mouseY, closeX(), closeY(), CLOSE_SIZE, CLOSE_SIZE);
        graphics.method_25294(closeX(), closeY(), closeX() + CLOSE_SIZE, closeY() + CLOSE_SIZE,
                hover ? ExoticUi.COLOR_CLOSE : ExoticUi.COLOR_CHIP);
        ExoticUi.drawBorder(graphics, closeX(), closeY(), CLOSE_SIZE, CLOSE_SIZE,
                hover ? ExoticUi.COLOR_CLOSE : ExoticUi.COLOR_CHIP_BORDER);
        // The glyph is centered with a 1 px nudge right; (12 - 8) / 2 = 2 places the 8 px text 2
        // px below the button top.
        ExoticUi.drawCenteredText(graphics, class_2561.method_43470("x"), closeX() + CLOSE_SIZE / 2 + 1,
                closeY() + (CLOSE_SIZE - 8) / 2, hover ? ExoticUi.COLOR_TEXT : ExoticUi.COLOR_SUBTLE);
    }

    private void renderScrollbar(class_332 graphics) {
        // The track is always drawn; the thumb only when content is taller than the grid.
        graphics.method_25294(scrollbarX, gridY, scrollbarX + SCROLLBAR_WIDTH, gridY + gridH, ExoticUi.COLOR_SCROLL_TRACK);
        if (maxScroll() <= 0) {
            return;
        }
        int thumbHeight = thumbHeight();
        int thumbY = thumbY();
        int[] stops = accentGradient();
        // The thumb is painted in bands about 4 px tall, each colored at its midpoint along the
        // accent gradient; a 101 px thumb gives 25 bands, and the integer splits cover it without
        // gaps.
        int segments = Math.max(1, thumbHeight / 4);
        for (int i = 0; i < segments; i++) {
            int y1 = thumbY + thumbHeight * i / segments;
            int y2 = thumbY + thumbHeight * (i + 1) / segments;
            graphics.method_25294(scrollbarX, y1, scrollbarX + SCROLLBAR_WIDTH, y2,
                    ExoticUi.colorAt(stops, (i + 0.5f) / segments));
        }
    }

    // --- scrolling & layout geometry ------------------------------------------

    protected int closeX() {
        return panelX + panelW - 6 - CLOSE_SIZE;
    }

    protected int closeY() {
        return panelY + 5;
    }

    /** Screen-space y where content row y=0 sits (already scroll-adjusted). */
    protected int contentTop() {
        // Rounds the fractional scroll so rows land on whole pixels; gridY 52 with scroll 30.6
        // gives 21.
        return gridY - (int) Math.round(scroll);
    }

    protected int maxScroll() {
        // Zero whenever the content fits, which hides the thumb and disables scrollbar dragging;
        // 1616 px of content in a 404 px grid gives 1212.
        return Math.max(0, contentHeight - gridH);
    }

    /**
     * Re-applies the range after contentHeight or gridH change; scrollBy and scrollTo clamp the
     * same way.
     */
    protected void clampScroll() {
        scroll = class_3532.method_15350(scroll, 0.0, maxScroll());
    }

    protected void scrollBy(double amount) {
        scroll = class_3532.method_15350(scroll + amount, 0.0, maxScroll());
    }

    protected void scrollTo(double target) {
        scroll = class_3532.method_15350(target, 0.0, maxScroll());
    }

    private int thumbHeight() {
        // Thumb height is the visible fraction of the track, at least 12 px: 404 * 404 / 1616 =
        // 101. The long product avoids int overflow, and max(1, ...) avoids dividing by zero when
        // there is no content.
        return Math.max(12, (int) ((long) gridH * gridH / Math.max(1, contentHeight)));
    }

    private int thumbY() {
        int max = maxScroll();
        // Maps scroll in [0, max] linearly onto the free track: with scroll 606 of 1212 and a 101
        // px thumb, (404 - 101) * 0.5 = 151, so the thumb top is gridY + 151.
        return max <= 0 ? gridY : gridY + (int) ((gridH - thumbHeight()) * (scroll / max));
    }

    /** True when the pointer is over the content grid. */
    protected boolean insideGrid(double mouseX, double mouseY) {
        return ExoticUi.inside(mouseX, mouseY, gridX, gridY, gridW, gridH);
    }

    protected void clickSound() {
        ExoticUi.playClick();
    }

    protected void backSound() {
        ExoticUi.playBack();
    }

    // --- input -----------------------------------------------------------------

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // A disabled panel returns without calling super, so the search box and other widgets get
        // no clicks either.
        if (!contentInteractive()) {
            return false;
        }
        // The close button reacts only to the left button.
        if (button == 0 && ExoticUi.inside(mouseX, mouseY, closeX(), closeY(), CLOSE_SIZE, CLOSE_SIZE)) {
            backSound();
            method_25419();
            return true;
        }
        if (button == 0) {
            // Chips are tried in list order, and the first one that consumes the click ends the
            // handling.
            for (ExoticUi.Chip chip : chips) {
                if (chip.click(mouseX, mouseY)) {
                    return true;
                }
            }
            // The hit strip starts 2 px left of the 5 px bar and is 9 px wide, so it reaches 2 px
            // past each side.
            if (maxScroll() > 0 && ExoticUi.inside(mouseX, mouseY, scrollbarX - 2, gridY, 9, gridH)) {
                int thumbY = thumbY();
                // Grabbing the thumb keeps the pointer's offset into it; clicking elsewhere on the
                // track centers the thumb on the pointer and jumps there at once.
                if (mouseY >= thumbY && mouseY < thumbY + thumbHeight()) {
                    scrollbarGrabOffset = mouseY - thumbY;
                } else {
                    scrollbarGrabOffset = thumbHeight() / 2.0;
                    dragScrollbar(mouseY);
                }
                draggingScrollbar = true;
                return true;
            }
        }
        // Grid clicks of any button go to the subclass; unconsumed ones fall through to the base
        // screen and its widgets.
        if (insideGrid(mouseX, mouseY) && contentClicked(mouseX, mouseY, button)) {
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    private void dragScrollbar(double mouseY) {
        // Inverse of thumbY: the thumb top implied by the pointer, as a fraction of the free
        // track, times maxScroll. A pointer 151.5 px below gridY after the grab offset, over 303
        // px of travel, gives 0.5 * 1212 = 606. A thumb as tall as the grid leaves no travel, so
        // nothing moves.
        int travel = gridH - thumbHeight();
        if (travel <= 0) {
            return;
        }
        scrollTo(((mouseY - scrollbarGrabOffset - gridY) / travel) * maxScroll());
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (draggingScrollbar) {
            dragScrollbar(mouseY);
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Any button release ends a scrollbar drag.
        draggingScrollbar = false;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (!contentInteractive()) {
            return false;
        }
        // Wheel scrolling covers the panel's full width across the grid's rows, including the
        // scrollbar; one notch up (scrollY 1) lowers scroll by 24 px.
        if (ExoticUi.inside(mouseX, mouseY, panelX, gridY, panelW, gridH)) {
            scrollBy(-scrollY * 24);
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape is checked before any focus check, so it closes even while the search box has
        // focus; the base screen's own Escape close is turned off below.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            backSound();
            method_25419();
            return true;
        }
        if (searchBox != null && searchBox.method_25370()) {
            // search box owns navigation keys
            return super.method_25404(keyCode, scanCode, modifiers);
        }
        switch (keyCode) {
            // Page keys move by one grid height, and Home and End jump to the ends, each clamped;
            // any other key goes to the base screen.
            case GLFW.GLFW_KEY_PAGE_UP -> scrollBy(-gridH);
            case GLFW.GLFW_KEY_PAGE_DOWN -> scrollBy(gridH);
            case GLFW.GLFW_KEY_HOME -> scrollTo(0);
            case GLFW.GLFW_KEY_END -> scrollTo(maxScroll());
            default -> {
                return super.method_25404(keyCode, scanCode, modifiers);
            }
        }
        return true;
    }

    @Override
    public void method_25393() {
        // Advances once per client tick; nothing in this class reads it.
        localTick++;
    }

    /**
     * Empty background hook; the backdrop drawn at the start of render stands in for it.
     */
    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Turns off the base screen's own Escape close, so only the key handler above closes, with the
     * back sound.
     */
    @Override
    public boolean method_25422() {
        return false;
    }

    /**
     * Returning false keeps the game running while the screen is open.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
