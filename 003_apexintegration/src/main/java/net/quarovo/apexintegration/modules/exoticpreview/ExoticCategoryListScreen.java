/*
 * Lays out every catalogue category as a three-column grid of cards, filtered by the search text
 * and ordered by the current sort. rebuild() refills the visible list and derives card width and
 * content height from it; rendering, hit-testing and clicks all index into that same list, so a
 * new search or sort only shows up after rebuild() runs. The sort chip cycles the sort and stores
 * it in a static field, so screens opened later in the same session start from it. Clicking a card
 * opens ExoticCategoryScreen for that category's id.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.quarovo.apexintegration.modules.options.UserOptions;

/**
 * Shows every category at once, sorted by the player's chosen order and filterable by search.
 * Selecting a card opens {@link ExoticCategoryScreen}.
 */
@Environment(EnvType.CLIENT)
public class ExoticCategoryListScreen extends ExoticPreviewScreen {

    private static final int COLUMNS = 3;
    private static final int CARD_HEIGHT = 74;
    /**
     * Vertical distance from one row to the next: the card height plus a 4-pixel gap.
     */
    private static final int CARD_STRIDE = CARD_HEIGHT + 4;

    private static final int COLOR_CARD = 0xFF141A23;
    private static final int COLOR_CARD_HOVER = 0xFF1C2430;

    /** Last sort picked this session, reused when the preview is reopened. */
    private static ExoticPreviewSort sessionSort = null;

    /**
     * A sort picked earlier in the session wins over the default from the user options.
     */
    private ExoticPreviewSort sort = sessionSort != null
            ? sessionSort
            : UserOptions.getMisc().exoticPreviewDefaultSort();
    private final List<ExoticCatalog.Category> visible = new ArrayList<>();
    private ExoticUi.Chip sortChip;
    private int cardWidth;

    @Override
    protected void layoutControls() {
        // Size the chip for the widest sort label up front
        int sortWidth = 0;
        // Measures each sort's label plus 14 px of padding and keeps the widest, so the chip keeps
        // one width as the sort is cycled.
        for (ExoticPreviewSort value : ExoticPreviewSort.values()) {
            sortWidth = Math.max(sortWidth, this.field_22793.method_27525(class_2561.method_43469("exoticpreview.sort", value.getDisplayName())) + 14);
        }
        this.sortChip = new ExoticUi.Chip(sortLabel(), () -> {
                    // Advances the sort, remembers it for the session, relabels the chip, then
                    // rebuilds so the cards are re-sorted.
                    this.sort = this.sort.next();
                    sessionSort = this.sort;
                    this.sortChip.label = sortLabel();
                    rebuild();
                })
                .size(sortWidth, 14)
                .at(this.panelX + 8, this.controlsY);
        this.chips.add(this.sortChip);

        // The search box starts 4 px right of the chip and reaches to 8 px short of the panel's
        // right edge.
        int searchX = this.sortChip.x + this.sortChip.width + 4;
        createSearchBox(searchX, this.panelX + this.panelW - 8 - searchX,
                class_2561.method_43471("exoticpreview.search.categories"));
    }

    private class_2561 sortLabel() {
        return class_2561.method_43469("exoticpreview.sort", this.sort.getDisplayName());
    }

    @Override
    protected void rebuild() {
        this.visible.clear();
        ExoticCatalog.categories().stream()
                .filter(c -> c.matchesSearch(this.searchText))
                .sorted(this.sort.comparator)
                .forEach(this.visible::add);

        // Three columns share the grid width less two 4-px gaps; with gridW 300 each card is (300
        // - 8) / 3 = 97 px wide, and any remainder is left unused.
        this.cardWidth = (this.gridW - (COLUMNS - 1) * 4) / COLUMNS;
        // Rounds up so a partial last row still counts: 7 categories give (7 + 2) / 3 = 3 rows, so
        // contentHeight is 3 * 78 = 234.
        int rows = (this.visible.size() + COLUMNS - 1) / COLUMNS;
        this.contentHeight = rows * CARD_STRIDE;
    }

    @Override
    protected void renderHeaderRight(class_332 context, int rightX, int y) {
        // Nothing on the right of the header here
    }

    @Override
    protected void renderContent(class_332 context, int mouseX, int mouseY, float delta) {
        // Until a catalogue has arrived, a loading message replaces the grid.
        if (!ExoticCatalog.isLoaded()) {
            ExoticUi.drawCenteredText(context, class_2561.method_43471("exoticpreview.loading"),
                    this.gridX + this.gridW / 2, this.gridY + this.gridH / 2 - 4, ExoticUi.COLOR_SUBTLE);
            return;
        }
        if (this.visible.isEmpty()) {
            ExoticUi.drawCenteredText(context, class_2561.method_43471("exoticpreview.no_categories"),
                    this.gridX + this.gridW / 2, this.gridY + this.gridH / 2 - 4, ExoticUi.COLOR_SUBTLE);
            return;
        }

        // The hovered index is computed once and compared with each card's index below.
        int hovered = cardAt(mouseX, mouseY);
        for (int i = 0; i < this.visible.size(); i++) {
            int y = cardY(i);
            // Skip cards scrolled out of the grid
            if (y + CARD_HEIGHT < this.gridY || y > this.gridY + this.gridH) continue;
            renderCard(context, this.visible.get(i), cardX(i), y, i == hovered);
        }
    }

    private void renderCard(class_332 context, ExoticCatalog.Category category, int x, int y, boolean hovered) {
        int centerX = x + this.cardWidth / 2;
        context.method_25294(x, y, x + this.cardWidth, y + CARD_HEIGHT, hovered ? COLOR_CARD_HOVER : COLOR_CARD);

        // Category-coloured accent strip along the top edge
        context.method_25294(x, y, x + this.cardWidth, y + 1, ExoticUi.withAlpha(category.color(), hovered ? 255 : 144));
        ExoticUi.drawBorder(context, x, y, this.cardWidth, CARD_HEIGHT,
                hovered ? category.color() : ExoticUi.COLOR_CHIP_BORDER);

        ExoticUi.drawGradientTextCentered(context, ExoticUi.ellipsize(category.displayName, this.cardWidth - 8),
                centerX, y + 6, category.gradient);

        // Category icon at double size
        context.method_51448().method_22903();
        // The item is drawn at 2x scale, so shifting the origin 16 px left of centre centres the
        // 32-px result; the push and pop keep the scaling off later drawing.
        context.method_51448().method_46416(centerX - 16, y + 17, 0.0F);
        context.method_51448().method_22905(2.0f, 2.0f, 1.0f);
        context.method_51427(category.icon, 0, 0);
        context.method_51448().method_22909();

        ExoticUi.drawCenteredText(context,
                class_2561.method_43469("exoticpreview.species_count", category.speciesCount()),
                centerX, y + 52, ExoticUi.COLOR_SUBTLE);

        // tags() yields an empty string when the category has no tags, and then no tag line is
        // drawn.
        String tags = category.tags();
        if (!tags.isEmpty()) {
            ExoticUi.drawCenteredText(context, class_2561.method_43470(tags), centerX, y + 63, ExoticUi.COLOR_TAG);
        }
    }

    private int cardX(int index) {
        // Column is index % 3; each column sits cardWidth + 4 px right of the previous one.
        return this.gridX + (index % COLUMNS) * (this.cardWidth + 4);
    }

    private int cardY(int index) {
        // Row is index / 3, counted down from contentTop().
        return contentTop() + (index / COLUMNS) * CARD_STRIDE;
    }

    private int cardAt(double mouseX, double mouseY) {
        // A point outside the grid matches no card, even where a card scrolled past the grid edge
        // is still positioned. Otherwise this is a linear scan returning the first card containing
        // the point.
        if (!insideGrid(mouseX, mouseY)) return -1;
        for (int i = 0; i < this.visible.size(); i++) {
            if (ExoticUi.inside(mouseX, mouseY, cardX(i), cardY(i), this.cardWidth, CARD_HEIGHT)) return i;
        }
        return -1;
    }

    @Override
    protected boolean contentClicked(double mouseX, double mouseY, int button) {
        // Only button 0 opens a category; other buttons fall through unhandled.
        if (button != 0) return false;
        int index = cardAt(mouseX, mouseY);
        if (index < 0) return false;
        clickSound();
        this.field_22787.method_1507(new ExoticCategoryScreen(this.visible.get(index).id));
        return true;
    }

    @Override
    protected class_2561 footerLeft() {
        // The footer stays empty until the catalogue is loaded.
        if (!ExoticCatalog.isLoaded()) return class_2561.method_43473();
        return class_2561.method_43469("exoticpreview.footer.totals", ExoticCatalog.totalForms(), ExoticCatalog.categories().size());
    }

    @Override
    protected class_2561 footerRight() {
        return class_2561.method_43471("exoticpreview.footer.close");
    }

    @Override
    public void method_25419() {
        // Closing passes null instead of a parent screen.
        this.field_22787.method_1507(null);
    }
}
