/*
 * Draws a square 3D model preview over the grid of an ExoticCategoryScreen for one entry of that
 * screen's visible list, and handles all input while it is shown. It keeps the camera state (yaw,
 * pitch, zoom, pan), the shiny and form choice, and whether the form dropdown is open. render
 * recomputes the geometry from the screen's grid fields every frame and then draws at raised z
 * layers. The mouse handlers always return true, so events never reach the grid beneath. The
 * screen must call onEntriesChanged whenever its visible list changes, because index points into
 * that list.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ExoticPreviewOverlay {

    public static final float DEFAULT_YAW = 325f;
    public static final float DEFAULT_PITCH = 13f;
    private static final float MIN_ZOOM = 0.4f;
    private static final float MAX_ZOOM = 3.0f;
    private static final float PITCH_LIMIT = 80f;
    private static final long DOUBLE_CLICK_MS = 300;
    /**
     * Z offsets add up: base 1500 plus chrome 4500 puts the buttons at 6000, and a tooltip goes to
     * 7000; Z_MODEL is passed to the model renderer rather than added to the pose.
     */
    private static final float Z_BASE = 1500f;
    private static final float Z_MODEL = 1000f;
    private static final float Z_CHROME = 4500f;
    private static final float Z_TOOLTIP = 1000f;

    /**
     * Buttons are 18 px squares 4 px apart, inset 4 px from the panel's top-left corner, so slot 1
     * starts at panelLeft + 4 + 22.
     */
    private static final int BUTTON = 18;
    private static final int BUTTON_GAP = 4;
    private static final int BUTTON_INSET = 4;
    private static final int CLOSE = 12;
    private static final int DROPDOWN_ROW = 12;
    private static final int COLOR_SHINY_ON = 0xFFE040FB;
    private static final int COLOR_FORM_ON = 0xFF40E0FF;
    private static final int FOOTER_NAV_WIDTH = 44;

    /**
     * The owning screen, which supplies the grid and panel geometry, the visible list, the sounds
     * and closeOverlay.
     */
    private final ExoticCategoryScreen screen;
    private int index;
    private boolean shiny;
    /**
     * Can be larger than the current entry's form count, so every reader clamps it with Math.min
     * before use.
     */
    private int formIndex;
    private boolean dropdownOpen;

    private float yaw = DEFAULT_YAW;
    private float pitch = DEFAULT_PITCH;
    private float zoom = 1f;
    private float panX;
    private float panY;
    /**
     * -1 means no drag, 0 means the left button rotates, 1 means the right button pans.
     */
    private int dragButton = -1;
    /**
     * Position and time of the last click inside the panel, used to detect a double-click.
     */
    private long lastClickTime;
    private double lastClickX;
    private double lastClickY;
    private int panelLeft;
    private int panelTop;
    private int size;

    /**
     * layout runs here so that hit tests work even if input arrives before the first render.
     */
    ExoticPreviewOverlay(ExoticCategoryScreen screen, int index) {
        this.screen = screen;
        this.index = index;
        layout();
    }

    ExoticCatalog.Entry entry() {
        return screen.visible.get(index);
    }

    /**
     * Clamps a stale formIndex: formIndex 3 with two forms gives index 1. The entry must have at
     * least one form.
     */
    ExoticCatalog.Form form() {
        List<ExoticCatalog.Form> forms = entry().forms;
        return forms.get(Math.min(formIndex, forms.size() - 1));
    }

    /**
     * Closes the overlay when nothing is visible. Otherwise it clamps index and formIndex into the
     * new ranges and shuts the dropdown, whose rows depend on the entry.
     */
    void onEntriesChanged() {
        if (screen.visible.isEmpty()) {
            screen.closeOverlay();
            return;
        }
        index = Math.min(index, screen.visible.size() - 1);
        formIndex = Math.min(formIndex, entry().forms.size() - 1);
        dropdownOpen = false;
    }

    /* ---------- geometry ---------- */

    private void layout() {
        // The side of the square is the smaller of grid width minus 8 and grid height minus 16,
        // but at least 60. For a 200×150 grid that is min(192, 134) = 134.
        size = Math.max(60, Math.min(screen.gridW - 8, screen.gridH - 16));

        panelLeft = screen.gridX + (screen.gridW - size) / 2;

        // Vertical centring leaves CLOSE pixels above the panel for the title drawn at panelTop -
        // 11. With gridY 20, gridH 150 and size 134, panelTop is 20 + 12 + 2 = 34.
        panelTop = screen.gridY + CLOSE + (screen.gridH - CLOSE - size) / 2;
    }

    private int buttonX(int slot) {
        return panelLeft + BUTTON_INSET + slot * (BUTTON + BUTTON_GAP);
    }

    private int buttonY() {
        return panelTop + BUTTON_INSET;
    }

    /**
     * The form button and its slot only exist for entries with more than one form.
     */
    private boolean hasFormButton() {
        return entry().forms.size() > 1;
    }

    private int closeX() {
        return panelLeft + size - CLOSE - 3;
    }

    private int closeY() {
        return panelTop + 3;
    }

    private boolean insidePanel(double mx, double my) {
        return ExoticUi.inside(mx, my, panelLeft, panelTop, size, size);
    }

    /* ---------- rendering ---------- */

    private String title() {
        // Builds the full name, adds the form label in parentheses for non-base forms, then puts
        // the localized shiny prefix in front.
        ExoticCatalog.Entry entry = entry();
        ExoticCatalog.Form form = form();

        String name = entry.fullName();
        if (!form.isBase()) {
            name += " (" + form.label + ")";
        }

        if (shiny) {
            name = class_2561.method_43471("exoticpreview.shiny_prefix").getString() + " " + name;
        }
        return name;
    }

    void render(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        layout();
        ExoticCatalog.Category category = screen.category;
        class_4587 pose = graphics.method_51448();

        // Everything drawn by the overlay sits inside this push/pop, lifted by Z_BASE so it covers
        // the grid.
        pose.method_22903();
        pose.method_46416(0, 0, Z_BASE);

        // Dims the grid area 1 px inside the panel's side edges.
        graphics.method_25294(
                screen.panelX + 1,
                screen.gridY,
                screen.panelX + screen.panelW - 1,
                screen.gridY + screen.gridH,
                ExoticUi.COLOR_OVERLAY_DIM );

        ExoticUi.drawGradientTextCentered(
                graphics,
                ExoticUi.ellipsize(title(), screen.gridW - 8),
                panelLeft + size / 2,
                panelTop - 11,
                category.gradient);

        graphics.method_25294(panelLeft, panelTop, panelLeft + size, panelTop + size, ExoticUi.COLOR_PANEL);

        ExoticUi.drawBorder(
                graphics,
                panelLeft,
                panelTop,
                size,
                size,
                category.color() );

        ExoticModelRenderer.Slot model = ExoticModelRenderer.slot(entry(), form(), shiny);
        // Drawing is clipped to the panel's interior, 1 px inside the border, until method_44380,
        // so a zoomed or panned model cannot spill out.
        graphics.method_44379(panelLeft + 1, panelTop + 1, panelLeft + size - 1, panelTop + size - 1);

        // The model is centred horizontally and offset by the pan. Its scale is the renderer's fit
        // to 70% of the panel, multiplied by the user zoom.
        ExoticModelRenderer.render(
                graphics,
                model,
                panelLeft + size / 2f + panX,
                panelTop + panY,
                size,
                ExoticModelRenderer.fitScale(model, size, size, 0.70f) * zoom,
                yaw,
                pitch,
                Z_MODEL,
                partialTicks);

        graphics.method_44380();
        // Added after the model so the messages, buttons, hint and dropdown draw in front of it.
        pose.method_46416(0, 0, Z_CHROME);

        if (model.broken) {
            ExoticUi.drawCenteredText(
                    graphics,
                    class_2561.method_43471("exoticpreview.model_failed"),
                    panelLeft + size / 2,
                    panelTop + size / 2 - 4,
                    ExoticUi.COLOR_DIM );

        }

        if (model.textureMissing) {
            ExoticUi.drawCenteredText(
                    graphics,
                    class_2561.method_43471("exoticpreview.tooltip.texture_missing"),
                    panelLeft + size / 2,
                    panelTop + size - 12,
                    ExoticUi.COLOR_MISSING
            );

        }

        renderClose(graphics, mouseX, mouseY);
        renderButtons(graphics, mouseX, mouseY);
        renderFooterHint(graphics);
        // The dropdown is drawn last so it covers the buttons and the footer hint.
        if (dropdownOpen) {
            renderDropdown(graphics, mouseX, mouseY);

        }

        pose.method_22909();

    }

    private void renderClose(class_332 graphics, int mouseX, int mouseY) {
        boolean hover = ExoticUi.inside(mouseX, mouseY, closeX(), closeY(), CLOSE, CLOSE);
        graphics.method_25294(
                closeX(),
                closeY(),
                closeX() + CLOSE,
                closeY() + CLOSE,
                hover ? ExoticUi.COLOR_CLOSE : ExoticUi.COLOR_CHIP
        );

        ExoticUi.drawBorder(
                graphics,
                closeX(),
                closeY(),
                CLOSE,
                CLOSE,
                hover ? ExoticUi.COLOR_CLOSE : ExoticUi.COLOR_CHIP_BORDER );

                // The glyph is nudged 1 px right of the box centre, and its colour follows the
                // same hover test as the box.
                ExoticUi.drawCenteredText(
                graphics,
                class_2561.method_43470("x"),
                closeX() + CLOSE / 2 + 1,
                closeY() + 2,
                hover ? ExoticUi.COLOR_TEXT : ExoticUi.COLOR_SUBTLE
        );


    }

    private void renderButtons(class_332 graphics, int mouseX, int mouseY) {
        renderButton(
                graphics,
                0,
                ExoticCatalog.shinyIcon(),
                ExoticUi.TOGGLE_SHINY,
                shiny,
                COLOR_SHINY_ON,
                mouseX,
                mouseY
        );

        // The form button shows as active whenever a non-base form is selected.
        if (hasFormButton()) {
            renderButton(
                    graphics,
                    1,
                    ExoticCatalog.formIcon(),
                    ExoticUi.TOGGLE_FORM,
                    !form().isBase(),
                    COLOR_FORM_ON,
                    mouseX,
                    mouseY
            );

        }

        List<class_2561> tooltip = buttonTooltip(mouseX, mouseY);

        // The tooltip is suppressed while the dropdown is open so it cannot hide the list, and
        // gets its own extra Z_TOOLTIP layer.
        if (!tooltip.isEmpty() && !dropdownOpen) {
            graphics.method_51448().method_22903();
            graphics.method_51448().method_46416(0, 0, Z_TOOLTIP);
            ExoticUi.renderTooltip(
                    graphics,
                    tooltip,
                    mouseX,
                    mouseY
            );

            graphics.method_51448().method_22909();

        }
    }

    private void renderButton(
            class_332 graphics,
            int slot,
            class_1799 item,
            class_2960 fallbackIcon,
            boolean active,
            int onColor,
            int mouseX,
            int mouseY) {

        int x = buttonX(slot);
        int y = buttonY();
        boolean hovered = ExoticUi.inside(mouseX, mouseY, x, y, BUTTON, BUTTON);
        // Colours are chosen in priority order: active, then hovered, then idle. The active fill
        // is onColor at alpha 85.
        graphics.method_25294(
                x,
                y,
                x + BUTTON,
                y + BUTTON,
                active ? ExoticUi.withAlpha(onColor, 85) : hovered ? ExoticUi.COLOR_CHIP_HOVER : ExoticUi.COLOR_CHIP
        );

        ExoticUi.drawBorder(
                graphics,
                x,
                y,
                BUTTON,
                BUTTON,
                active ? onColor : hovered ? ExoticUi.COLOR_SUBTLE : ExoticUi.COLOR_CHIP_BORDER );
        // An empty item stack falls back to the tinted texture icon; otherwise the item itself is
        // drawn 1 px inside the border.
        if (item.method_7960()) {
            ExoticUi.drawTintedIcon(
                    graphics,
                    fallbackIcon,
                    x + 1,
                    y + 1,
                    active ? onColor : hovered ? ExoticUi.COLOR_TEXT : ExoticUi.COLOR_DIM );

        } else {
            graphics.method_51427(item, x + 1, y + 1);

        }
    }

    /**
     * Returns an empty list when the cursor is over no button. The shiny tooltip names the action
     * a click would take, so it reads "off" while shiny is on.
     */
    private List<class_2561> buttonTooltip(int mouseX, int mouseY) {
        List<class_2561> lines = new ArrayList<>();
        int slot = buttonAt(mouseX, mouseY);

        if (slot == 0) {
            lines.add(class_2561.method_43471(shiny
                    ? "exoticpreview.button.shiny_off"
                    : "exoticpreview.button.shiny_on" ));

        }

        if (slot == 1) {

            lines.add(class_2561.method_43469(
                    "exoticpreview.button.form",
                    form().label ));
        }

        return lines;
    }

    /**
     * Slot 1 is tested only when the form button exists. The method returns -1 when no button is
     * under the cursor.
     */
    private int buttonAt(double mx, double my) {
        int buttons = hasFormButton() ? 2 : 1;

        for (int i = 0; i < buttons; i++) {
            if (ExoticUi.inside(mx, my, buttonX(i), buttonY(), BUTTON, BUTTON)) {
                return i;
            }
        }

        return -1;
    }

    private int dropdownX() {
        // Aligns the dropdown under the form button, but moves it left when needed so its right
        // edge stays 1 px inside the panel.
        return Math.min(buttonX(1), panelLeft + size - dropdownWidth() - 1);
    }

    private int dropdownY() {
        return buttonY() + BUTTON + 2;
    }

    private int dropdownWidth() {
        int width = 0;

        for (ExoticCatalog.Form form : entry().forms) {
            width = Math.max(width, ExoticUi.font().method_1727(dropdownLabel(form)));
        }

        // The 18 extra pixels cover the two-character marker prefix and the padding around the
        // text.
        return width + 18;
    }

    private String dropdownLabel(ExoticCatalog.Form form) {
        return shiny

                ? class_2561.method_43469(
                "exoticpreview.form.shiny",
                form.label )
                .getString()

                : form.label;
    }

    private void renderDropdown(class_332 graphics, int mouseX, int mouseY) {
        List<ExoticCatalog.Form> forms = entry().forms;
        int x = dropdownX();
        int y = dropdownY();
        int width = dropdownWidth();
        // One 12 px row per form plus a 1 px border at the top and the bottom: three forms give 38
        // px.
        int height = forms.size() * DROPDOWN_ROW + 2;
        graphics.method_25294(
                x,
                y,
                x + width,
                y + height,
                ExoticUi.COLOR_PANEL );
        ExoticUi.drawBorder(
                graphics,
                x,
                y,
                width,
                height,
                COLOR_FORM_ON);
        for (int i = 0; i < forms.size(); i++) {
            int rowY = y + 1 + i * DROPDOWN_ROW;
            boolean hovered = ExoticUi.inside(mouseX, mouseY, x + 1, rowY, width - 2, DROPDOWN_ROW);

            if (hovered) {
                graphics.method_25294(x + 1, rowY, x + width - 1, rowY + DROPDOWN_ROW, ExoticUi.COLOR_CHIP_HOVER);
            }
            // The current row is found with the same clamp form() uses, so the marker matches the
            // model being shown.
            boolean active = i == Math.min(formIndex, forms.size() - 1);

            ExoticUi.drawText(
                    graphics,
                    (active ? "> " : "  ") + dropdownLabel(forms.get(i)),
                    x + 4,
                    rowY + 2,
                    active ? COLOR_FORM_ON : hovered ? ExoticUi.COLOR_TEXT : ExoticUi.COLOR_SUBTLE
            );
        }

    }

    private int dropdownRowAt(double mx, double my) {
        int x = dropdownX();
        int y = dropdownY();

        // The hit box starts 1 px below the top border and covers exactly the rows, so clicks on
        // the border miss.
        if (!ExoticUi.inside(
                mx,
                my,
                x,
                y + 1,
                dropdownWidth(),
                entry().forms.size() * DROPDOWN_ROW
        )) {
            return -1;
        }

        // Truncation gives the row: my = y + 14 gives 13 / 12 → 1, the second row.
        return (int) ((my - y - 1) / DROPDOWN_ROW);
    }

    private void renderFooterHint(class_332 graphics) {
        class_2561 hint = class_2561.method_43471("exoticpreview.footer.overlay_hint");
        // The hint gets the panel width minus 8 px margins on each side and minus the two 44 px
        // nav areas.
        int available = screen.panelW - 16 - FOOTER_NAV_WIDTH * 2;
        int width = ExoticUi.font().method_27525(hint);
        int centerX = screen.panelX + screen.panelW / 2;
        int y = screen.panelY + screen.panelH - 16 + 4;
        class_4587 pose = graphics.method_51448();
        pose.method_22903();

        // Cancels the 6000 of base plus chrome that is still on the pose, so the hint draws at the
        // screen's own depth.
        pose.method_46416(0, 0, -6000);

        if (width <= available) {
            ExoticUi.drawCenteredText(
                    graphics,
                    hint,
                    centerX,
                    y,
                    ExoticUi.COLOR_SUBTLE
            );

        } else {
            // Text that is too wide shrinks to fit, but never below half size: a 200 px hint with
            // 150 px available scales to 0.75.
            float textScale = Math.max(
                    0.5f,
                    (float) available / width
            );

            // Places the scaled text centred on centerX and centred vertically within the 8 px
            // line height, which is 1 px down at scale 0.75.
            pose.method_46416(
                    centerX - width * textScale / 2f,
                    y + (8 - 8 * textScale) / 2f,
                    0f
            );

            pose.method_22905(
                    textScale,
                    textScale,
                    1f
            );

            ExoticUi.drawText(
                    graphics,
                    hint,
                    0,
                    0,
                    ExoticUi.COLOR_SUBTLE
            );

        }

        pose.method_22909();

    }

    /**
     * The labels for the previous and next footer areas that inFooterNav hit-tests.
     */
    class_2561 footerLeft() {
        return class_2561.method_43471("exoticpreview.footer.prev");

    }

    class_2561 footerRight() {
        return class_2561.method_43471("exoticpreview.footer.next");

    }

    private boolean inFooterNav(double mx, double my, boolean right) {
        // Each nav area is 44×16 px along the bottom 16 px of the panel, 8 px in from the left or
        // right edge.
        int y = screen.panelY + screen.panelH - 16;
        int x = right
                ? screen.panelX + screen.panelW - 8 - FOOTER_NAV_WIDTH
                : screen.panelX + 8;

        return ExoticUi.inside(
                mx,
                my,
                x,
                y,
                FOOTER_NAV_WIDTH,
                16
        );

    }

    /* ---------- navigation ---------- */

    private void step(int delta) {
        int count = screen.visible.size();

        // The index wraps in both directions: index 0, delta -1 and 5 entries give ((-1 % 5) + 5)
        // % 5 = 4.
        index = ((index + delta) % count + count) % count;
        // Moving to another entry resets to its first form and closes the dropdown.
        formIndex = 0;
        dropdownOpen = false;

    }

    private void resetCamera() {
        yaw = DEFAULT_YAW;
        pitch = DEFAULT_PITCH;
        zoom = 1f;
        panX = 0;
        panY = 0;

    }

    /* ---------- input ---------- */

    boolean mouseClicked(double mx, double my, int button) {
        // While the dropdown is open, any click is consumed. A click on a row selects it, and the
        // dropdown then closes whether or not a row was hit.
        if (dropdownOpen) {
            int row = dropdownRowAt(mx, my);

            if (row >= 0) {
                formIndex = row;
                screen.clickSound();
            }

            dropdownOpen = false;
            return true;

        }

        // Left-click targets are checked in order: close, then buttons, then footer navigation,
        // then double-click in the panel. The first hit returns.
        if (button == 0) {
            if (ExoticUi.inside(
                    mx,
                    my,
                    closeX(),
                    closeY(),
                    CLOSE,
                    CLOSE
            )) {
                screen.backSound();
                screen.closeOverlay();
                return true;

            }

            int slot = buttonAt(mx, my);

            if (slot == 0) {
                shiny = !shiny;
                screen.clickSound();
                return true;

            }

            if (slot == 1) {
                screen.clickSound();
                // With exactly two forms the button toggles directly; with more it opens the
                // dropdown.
                if (entry().forms.size() == 2) {
                    formIndex = formIndex == 0 ? 1 : 0;

                } else {
                    dropdownOpen = true;

                }

                return true;

            }

            if (inFooterNav(mx, my, false)) {
                screen.clickSound();
                step(-1);
                return true;

            }

            if (inFooterNav(mx, my, true)) {
                screen.clickSound();
                step(1);
                return true;

            }

            if (insidePanel(mx, my)) {
                long now = class_156.method_658();
                // Both clicks must fall within 300 ms of each other and within 4 px on each axis.
                // Every panel click is recorded as the new reference.
                boolean doubleClick = now - lastClickTime < DOUBLE_CLICK_MS
                        && Math.abs(mx - lastClickX) < 4
                        && Math.abs(my - lastClickY) < 4;

                lastClickTime = now;
                lastClickX = mx;
                lastClickY = my;
                // A double-click resets the camera and returns without starting a drag.
                if (doubleClick) {
                    resetCamera();
                    return true;

                }
            }
        }

        // Any other left or right press inside the panel starts a rotate or pan drag. The method
        // still returns true for clicks elsewhere.
        if ((button == 0 || button == 1) && insidePanel(mx, my)) {
            dragButton = button;

        }

        return true;
    }

    boolean mouseReleased(double mx, double my, int button) {
        // Any release ends the drag, whichever button it was.
        dragButton = -1;
        return true;
    }

    boolean mouseDragged(double mx, double my, int button, double dx, double dy) {
        if (dragButton == 0) {
            // Yaw moves opposite to the horizontal drag and wraps into [0, 360). Pitch follows the
            // vertical drag at half speed, clamped to ±80.
            yaw = (float) (((yaw - dx) % 360 + 360) % 360);
            pitch = class_3532.method_15363(pitch + (float) dy * 0.5f, -PITCH_LIMIT, PITCH_LIMIT);

        } else if (dragButton == 1) {
            // Panning is clamped to one panel size in each direction, so the model cannot be
            // dragged fully out of reach.
            panX = class_3532.method_15363(panX + (float) dx, -size, size);
            panY = class_3532.method_15363(panY + (float) dy, -size, size);

        }

        return true;
    }

    boolean mouseScrolled(double mx, double my, double horizontal, double vertical) {
        // Each scroll step multiplies or divides the zoom by 1.1: two steps up from 1 give 1.21.
        // The result stays in 0.4–3.0.
        zoom = class_3532.method_15363(zoom * (float) Math.pow(1.1, vertical), MIN_ZOOM, MAX_ZOOM);
        return true;
    }

    boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        switch (keyCode) {
            case GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_LEFT -> step(-1);
            case GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_RIGHT -> step(1);
            // Escape plays the back sound and closes the dropdown first if it is open; otherwise
            // it closes the overlay.
            case GLFW.GLFW_KEY_ESCAPE -> {
                screen.backSound();
                if (dropdownOpen) {
                    dropdownOpen = false;
                } else {
                    screen.closeOverlay();

                }
            }
            default -> {
                // Unhandled keys return false so the screen can process them.
                return false;
            }
        }
        return true;
    }
}
