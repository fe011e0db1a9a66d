/*
 * Shows one catalog category as a scrollable four-column grid of species tiles, filtered by
 * legendary, alt-form and search text and sorted by name. rebuild re-reads the category and
 * recomputes the visible list, the tile size and the content height, and each filter chip flips
 * its flag, rebuilds and clamps the scroll. Rendering draws only the rows near the viewport; a
 * tile shows a live model when the option is on and the dex number otherwise. Clicking a tile
 * opens a preview overlay, and while it exists all mouse and key input, the tooltip and the footer
 * text go to it.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.quarovo.apexintegration.modules.options.UserOptions;

/** A grid of every exotic species in one category; clicking a tile opens the preview overlay. */
@Environment(EnvType.CLIENT)
public class ExoticCategoryScreen extends ExoticPreviewScreen {

    /**
     * Grid width in tiles; tileX, tileY, tileAt and the row count in rebuild all divide or
     * multiply by it.
     */
    private static final int COLUMNS = 4;
    private static final int COLOR_TILE_BASE = 0xFF15121B;
    private static final int COLOR_BADGE_PLATE = 0xA0000000;
    private static final int COLOR_LEGENDARY_ACTIVE = 0xFF6F5A1E;
    private static final int COLOR_RIDEABLE = 0xFF7AD7F0;

    /** Z offset at which the tile models are drawn. */
    private static final float TILE_MODEL_Z = 150F;

    /** Z offset lifting hover tooltips above the tile models. */
    private static final float TOOLTIP_Z = 1000F;

    /**
     * Only the id is kept, and rebuild looks the category up again, so a catalog update can swap
     * it or set it to null when the category is gone.
     */
    private final String categoryId;
    ExoticCatalog.Category category;
    /**
     * Filtered and sorted entries; tileAt returns indices into this list and openOverlay is given
     * such an index.
     */
    final List<ExoticCatalog.Entry> visible = new ArrayList<>();

    private boolean legendaryOnly, altFormOnly;
    private ExoticUi.Chip legendaryChip, altFormChip, clearChip;
    /**
     * Set only by rebuild, so they stay zero until the first rebuild; tileAt checks for that.
     */
    private int tileW, tileH;

    /** The big preview overlay, present while a model is open. */
    private ExoticPreviewOverlay overlay;

    public ExoticCategoryScreen(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    protected void layoutControls() {
        // Back calls method_25419, which this class overrides to open the category list.
        ExoticUi.Chip back = new ExoticUi.Chip(class_2561.method_43471("exoticpreview.back"), this::method_25419)
                .size(40, 14).at(panelX + 8, controlsY);
        back.sound = ExoticUi::playBack;
        chips.add(back);

        // Example with panelX 10 and panelW 300: rightEdge is 302, the alt-form chip starts at 302
        // - 54 - 54 = 194 and the legendary chip at 194 - 4 - 58 = 132.
        int rightEdge = panelX + panelW - 8;
        // Room kept free right of the filters for the form count.
        int countWidth = 54;
        // The lambda reads altFormChip only when clicked, after the field is assigned.
        altFormChip = new ExoticUi.Chip(class_2561.method_43471("exoticpreview.filter.alt_form"),
                () -> {
                    altFormOnly = !altFormOnly;
                    altFormChip.active = altFormOnly;
                    rebuild();
                    // Filtering can shrink contentHeight, so the scroll is clamped after the
                    // rebuild.
                    clampScroll();
                }).size(54, 14);
        altFormChip.active = altFormOnly;
        altFormChip.at(rightEdge - countWidth - altFormChip.width, controlsY);

        legendaryChip = new ExoticUi.Chip(class_2561.method_43471("exoticpreview.filter.legendary"),
                () -> {
                    legendaryOnly = !legendaryOnly;
                    legendaryChip.active = legendaryOnly;
                    rebuild();
                    clampScroll();
                }).size(58, 14);
        legendaryChip.active = legendaryOnly;
        legendaryChip.at(altFormChip.x - 4 - legendaryChip.width, controlsY);
        legendaryChip.activeColor = COLOR_LEGENDARY_ACTIVE;
        chips.add(legendaryChip);
        chips.add(altFormChip);

        // The search box fills the gap between Back and the filter pair.
        int searchX = back.x + back.width + 4;
        // With the example above, searchX is 18 + 40 + 4 = 62 and the width is 132 - 4 - 62 = 66;
        // the floor of 40 holds even if the box then overlaps the legendary chip.
        int searchW = Math.max(40, legendaryChip.x - 4 - searchX);
        createSearchBox(searchX, searchW, class_2561.method_43471("exoticpreview.search.species"));

        // Not added to chips; renderContent places and draws it and contentClicked tests it, and
        // only while the grid is empty. Its action resets the flags and the search text but calls
        // no rebuild itself.
        clearChip = new ExoticUi.Chip(class_2561.method_43471("exoticpreview.clear_filters"), () -> {
            legendaryOnly = altFormOnly = false;
            legendaryChip.active = altFormChip.active = false;
            searchBox.method_1852("");
        }).size(90, 16);
    }

    @Override
    protected void rebuild() {
        category = ExoticCatalog.category(categoryId).orElse(null);
        visible.clear();
        // A missing category leaves visible empty and height zero; the render and header methods
        // return early on a null category.
        if (category == null) {
            contentHeight = 0;
            return;
        }
        for (var e : category.entries) {
            if (legendaryOnly && !e.legendary) continue;
            if (altFormOnly && !e.hasAltForm()) continue;
            if (!e.matchesSearch(searchText)) continue;
            visible.add(e);
        }
        // Case-insensitive by name; the sort is stable, so equal names keep catalog order.
        visible.sort(Comparator.comparing(ExoticCatalog.Entry::name, String.CASE_INSENSITIVE_ORDER));

        // Four columns share three 4-pixel gaps. With gridW 300 the width is (300 - 12) / 4 = 72
        // and the height 72 * 108 / 96 = 81. Nine entries make (9 + 3) / 4 = 3 rows and a height
        // of 3 * 85 = 255.
        tileW = (gridW - (COLUMNS - 1) * 4) / COLUMNS;
        // Tiles are slightly taller than wide.
        tileH = tileW * 108 / 96;
        int rows = (visible.size() + COLUMNS - 1) / COLUMNS;
        contentHeight = rows * (tileH + 4);

        // Let an open overlay follow the new entry list.
        if (overlay != null) overlay.onEntriesChanged();
    }

    @Override
    public void onCatalogUpdated() {
        // If the category is null after the superclass handling, the player is told and sent back
        // to the category list.
        super.onCatalogUpdated();
        if (category == null) {
            ExoticPreviewClient.toast(class_2561.method_43471("exoticpreview.title"),
                    class_2561.method_43471("exoticpreview.category_gone"));
            field_22787.method_1507(new ExoticCategoryListScreen());
        }
    }

    /** Category accent for the inherited header. */
    @Override
    protected int[] accentGradient() {
        return category == null ? ExoticUi.ACCENT_GRADIENT : category.gradient;
    }

    /** The overlay is modal, so the grid underneath must not react while it is open. */
    @Override
    protected boolean contentInteractive() {
        // Grid hover, tile clicks and the clear chip all check this.
        return overlay == null;
    }

    @Override
    protected void renderHeaderRight(class_332 gfx, int rightX, int y) {
        if (category == null) return;
        String title = category.displayName;
        ExoticUi.drawGradientText(gfx, title, rightX - field_22793.method_1727(title), y, category.gradient);
    }

    @Override
    protected void renderContent(class_332 gfx, int mouseX, int mouseY, float pt) {
        if (category == null) return;

        if (visible.isEmpty()) {
            ExoticUi.drawCenteredText(gfx, class_2561.method_43471("exoticpreview.no_matches"),
                    gridX + gridW / 2, gridY + gridH / 2 - 16, ExoticUi.COLOR_SUBTLE);
            clearChip.at(gridX + (gridW - clearChip.width) / 2, gridY + gridH / 2);
            // Passing -1 as the mouse position keeps the chip from showing a hover state while the
            // overlay is open.
            clearChip.render(gfx, contentInteractive() ? mouseX : -1, contentInteractive() ? mouseY : -1);
            return;
        }

        int hovered = contentInteractive() ? tileAt(mouseX, mouseY) : -1;

        // Virtualized: only rows inside (or just around) the visible area are drawn.
        int rowH = tileH + 4;
        // With rowH 85, scroll 170 and gridH 255: firstRow is max(0, 2 - 1) = 1 and lastRow is 425
        // / 85 + 1 = 6, so indices 4 up to 27, capped by the list size, are drawn, with one extra
        // row on each side.
        int firstRow = Math.max(0, (int) (scroll / rowH) - 1);
        int lastRow = (int) ((scroll + gridH) / rowH) + 1;
        for (int i = firstRow * COLUMNS; i < Math.min(visible.size(), (lastRow + 1) * COLUMNS); i++) {
            renderTile(gfx, visible.get(i), tileX(i), tileY(i), i == hovered);
        }
    }

    private void renderTile(class_332 gfx, ExoticCatalog.Entry e, int x, int y, boolean hovered) {
        int cx = x + tileW / 2;

        // Plate + border, tinted with the category colour.
        gfx.method_25294(x, y, x + tileW, y + tileH, ExoticUi.mix(COLOR_TILE_BASE, category.color(), 0.22F));
        // The border takes the full category colour when hovered and an 80-alpha version
        // otherwise.
        ExoticUi.drawBorder(gfx, x, y, tileW, tileH,
                hovered ? category.color() : ExoticUi.withAlpha(category.color(), 80));

        // Top-left corner badges: per-species L (legendary) and R (rideable).
        int bx = x + 3;
        // badge returns its plate width, so R moves right past an L badge plus a 2-pixel gap.
        if (e.legendary) bx += badge(gfx, bx, y + 3, "L", ExoticUi.COLOR_GOLD) + 2;
        if (e.rideable) badge(gfx, bx, y + 3, "R", COLOR_RIDEABLE);

        // Top-right corner: form count (only when multiple forms exist) plus
        // a marker when the form's texture is missing.
        boolean hasMultipleForms = e.forms.size() > 1;
        if (hasMultipleForms) {
            String formsLabel = "x" + e.forms.size();
            // Right-aligned: the plate is the text width plus 4, so it ends 1 pixel inside the
            // tile edge.
            badge(gfx, x + tileW - 5 - field_22793.method_1727(formsLabel), y + 3, formsLabel, ExoticUi.COLOR_SUBTLE);
        }

        // Model region (or dex-number fallback).
        int labelRegion = 22;
        int modelTop = y + 13;
        // Space between the 13-pixel badge row and the 22-pixel label area; with tileH 81 the
        // model gets 46 pixels.
        int modelH = tileH - 13 - labelRegion;

        if (UserOptions.getMisc().exoticPreviewLiveModels()) {
            // Tiles use the first form without shiny.
            var slot = ExoticModelRenderer.slot(e, e.forms.get(0), false);
            // Clip the model to the grid viewport so scrolling cuts it off cleanly.
            gfx.method_44379(x + 1, Math.max(y + 1, gridY),
                    x + tileW - 1, Math.min(y + tileH - 1, gridY + gridH));
            // Fills 85% of the model box, minus a 1-pixel margin on each side.
            float scale = ExoticModelRenderer.fitScale(slot, tileW - 2, modelH, 0.85F);
            // Fixed viewing yaw 325° and pitch 13°.
            ExoticModelRenderer.render(gfx, slot, cx, modelTop, modelH, scale,
                    ExoticPreviewOverlay.DEFAULT_YAW, ExoticPreviewOverlay.DEFAULT_PITCH, TILE_MODEL_Z, 0F);
            // Turns off the scissor set just above, so the labels and later tiles are not clipped
            // to this tile.
            gfx.method_44380();

            // A broken slot draws nothing in render, so a question mark takes its place.
            if (slot.broken) {
                ExoticUi.drawCenteredText(gfx, class_2561.method_43470("?"), cx, modelTop + modelH / 2 - 4, ExoticUi.COLOR_DIM);
            }
            if (slot.textureMissing) {
                // The missing-texture dot moves below the 10-pixel form-count badge when that
                // badge is shown.
                int dotY = hasMultipleForms ? y + 14 : y + 3;
                gfx.method_25294(x + tileW - 8, dotY, x + tileW - 3, dotY + 5, ExoticUi.COLOR_MISSING);
            }
        } else {
            ExoticUi.drawCenteredText(gfx, class_2561.method_43470("#" + e.dexNumber), cx, modelTop + modelH / 2 - 4, ExoticUi.COLOR_DIM);
        }

        // Label: category name in its gradient, then the species name.
        ExoticUi.drawGradientTextCentered(gfx, ExoticUi.ellipsize(category.displayName, tileW - 6),
                cx, y + tileH - 21, category.gradient);
        String nameLabel = e.name();
        // Both labels are ellipsized to the tile width minus 6.
        ExoticUi.drawCenteredText(gfx, class_2561.method_43470(ExoticUi.ellipsize(nameLabel, tileW - 6)),
                cx, y + tileH - 11, ExoticUi.COLOR_TEXT);
    }

    /**
     * Draws a dark plate 10 pixels high with the text inset 2 pixels, and returns the plate width
     * so callers can place the next badge.
     */
    private int badge(class_332 gfx, int x, int y, String text, int color) {
        int w = field_22793.method_1727(text) + 4;
        gfx.method_25294(x, y, x + w, y + 10, COLOR_BADGE_PLATE);
        ExoticUi.drawText(gfx, text, x + 2, y + 1, color);
        return w;
    }

    private int tileX(int index) {
        // Index 5 with tileW 72 is column 1, so x is gridX + 76.
        return gridX + (index % COLUMNS) * (tileW + 4);
    }

    private int tileY(int index) {
        return contentTop() + (index / COLUMNS) * (tileH + 4);
    }

    private int tileAt(double mouseX, double mouseY) {
        if (!insideGrid(mouseX, mouseY) || tileW <= 0) return -1;
        // Dividing by the tile pitch finds the candidate cell; the final inside check rejects the
        // 4-pixel gutters. With tileW 72, a mouse at gridX + 74 falls in column 0, whose tile ends
        // at 72, so -1 is returned.
        int col = (int) ((mouseX - gridX) / (tileW + 4));
        int row = (int) ((mouseY - contentTop()) / (tileH + 4));
        if (col < 0 || col >= COLUMNS || row < 0) return -1;
        int index = row * COLUMNS + col;
        if (index >= visible.size()) return -1;
        return ExoticUi.inside(mouseX, mouseY, tileX(index), tileY(index), tileW, tileH) ? index : -1;
    }

    @Override
    protected void renderAfterContent(class_332 gfx, int mouseX, int mouseY, float pt) {
        // Sums the forms of the visible entries only; it is drawn in the space layoutControls
        // keeps free right of the filters.
        int total = visible.stream().mapToInt(e -> e.forms.size()).sum();
        ExoticUi.drawRightText(gfx, class_2561.method_43469("exoticpreview.form_count", total),
                panelX + panelW - 8, controlsY + 3, ExoticUi.COLOR_SUBTLE);

        // The overlay draws after the grid, over it, and replaces the tile tooltip.
        if (overlay != null) {
            overlay.render(gfx, mouseX, mouseY, pt);
            return;
        }

        // Tooltip for the hovered tile: species, forms, specialty, warnings.
        int hovered = tileAt(mouseX, mouseY);
        if (hovered < 0) return;
        var e = visible.get(hovered);
        var lines = new ArrayList<class_2561>();
        lines.add(class_2561.method_43470(e.fullName()));
        lines.add(class_2561.method_43469("exoticpreview.tooltip.forms",
                e.forms.stream().map(f -> f.label).collect(Collectors.joining(", ")))
                .method_54663(ExoticUi.COLOR_SUBTLE));
        if (e.legendary) lines.add(class_2561.method_43471("exoticpreview.tooltip.legendary").method_54663(ExoticUi.COLOR_GOLD));
        if (e.rideable) lines.add(class_2561.method_43471("exoticpreview.tooltip.rideable").method_54663(COLOR_RIDEABLE));
        // Checking this may build and cache the tile's model slot.
        if (UserOptions.getMisc().exoticPreviewLiveModels()
                && ExoticModelRenderer.slot(e, e.forms.get(0), false).textureMissing) {
            lines.add(class_2561.method_43471("exoticpreview.tooltip.texture_missing").method_54663(ExoticUi.COLOR_MISSING));
        }
        // Lift the tooltip above the tile models.
        gfx.method_51448().method_22903();
        gfx.method_51448().method_46416(0.0F, 0.0F, TOOLTIP_Z);
        ExoticUi.renderTooltip(gfx, lines, mouseX, mouseY);
        gfx.method_51448().method_22909();
    }

    @Override
    protected boolean contentClicked(double mouseX, double mouseY, int button) {
        // Only the left button opens tiles or the clear chip.
        if (button != 0) return false;
        // The clear chip only exists on screen when nothing matches in a present category.
        if (visible.isEmpty() && category != null && clearChip.click(mouseX, mouseY)) return true;
        int index = tileAt(mouseX, mouseY);
        if (index < 0) return false;
        clickSound();
        openOverlay(index);
        return true;
    }

    /** Opens the large preview overlay for the entry at {@code index} in {@code visible}. */
    void openOverlay(int index) {
        // Take focus away from the search box while the overlay is open.
        if (searchBox != null) searchBox.method_25365(false);
        // The overlay gets this screen and an index into visible, so it works from the current
        // filtered order.
        overlay = new ExoticPreviewOverlay(this, index);
    }

    /** Closes the overlay; the grid behind is exactly as left. */
    void closeOverlay() {
        // Nothing is rebuilt and the scroll is not touched.
        overlay = null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // While the overlay is open, every mouse and key event below is handed to it instead of
        // the grid.
        if (overlay != null) return overlay.mouseClicked(mouseX, mouseY, button);
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (overlay != null) return overlay.mouseReleased(mouseX, mouseY, button);
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) {
        if (overlay != null) return overlay.mouseDragged(mouseX, mouseY, button, dx, dy);
        return super.method_25403(mouseX, mouseY, button, dx, dy);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (overlay != null) return overlay.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (overlay != null) return overlay.keyPressed(keyCode, scanCode, modifiers);
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        // Typed characters are dropped so the search box cannot change behind the overlay.
        if (overlay != null) return true; // swallow typing while the overlay is open
        return super.method_25400(codePoint, modifiers);
    }

    @Override
    protected class_2561 footerLeft() {
        return overlay != null ? overlay.footerLeft()
                : class_2561.method_43471("exoticpreview.footer.hint");
    }

    @Override
    protected class_2561 footerRight() {
        if (overlay != null) return overlay.footerRight();
        // Shows the category's release date when one is known, otherwise the back hint.
        if (category != null && category.hasReleaseDate()) {
            // The date text comes from formatReleaseDate.
            return class_2561.method_43469("exoticpreview.footer.released",
                    ExoticUi.formatReleaseDate(category.releaseDate()));
        }
        return class_2561.method_43471("exoticpreview.footer.back");
    }

    @Override
    public void method_25419() {
        // Back and Escape both lead to the category list screen.
        field_22787.method_1507(new ExoticCategoryListScreen());
    }
}
