package net.quarovo.apexintegration.modules.exoticpreview;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.quarovo.apexintegration.ServerPayloads;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Category;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Entry;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Form;
import net.quarovo.apexintegration.packets.ExoticPreviewOpenPacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class ExoticPreviewTest {
    @TempDir
    static Path gameDir;

    /**
     * A form with an empty list, used as the base form of every test entry.
     */
    static final Form NORMAL = new Form("normal", "Normal", List.of());

    static Entry entry(String species, boolean legendary, Form... forms) {
        return new Entry("cobblemon:" + species, 1, legendary, false, List.of(forms));
    }

    /**
     * The display name is the id in upper case, which is how titles such as "GALAXY Bulbasaur"
     * arise. The release day drives RELEASE sorting.
     */
    static Category category(String id, long releaseDay, Entry... entries) {
        return new Category(id, id.toUpperCase(), List.of(0xFFAA2ABD, 0xFFF0A7FA), class_1799.field_8037,
                false, false, true, releaseDay, List.of(entries));
    }

    /**
     * Registers three species with capitalised display names so entries for them survive, while
     * missingno stays unregistered. Registering again replaces by identifier, so repeated calls
     * are harmless.
     */
    static ExoticCatalogPacket catalog(Category... categories) {
        for (String name : List.of("bulbasaur", "charmander", "squirtle"))
            PokemonSpecies.register(new Species(class_2960.method_60655("cobblemon", name), name.substring(0, 1).toUpperCase() + name.substring(1), 1));
        return new ExoticCatalogPacket(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037, List.of(categories));
    }

    /**
     * Renders a frame with the mouse at (x, y) and returns every string drawn, including hover
     * tooltips at that point.
     */
    private static List<String> drawn(int x, int y) {
        return GameClient.render(x, y).strings;
    }

    /**
     * Joins the drawn strings so that a title split across several draw calls is still found.
     */
    private static boolean titleShown(String title, int x, int y) {
        return String.join("", drawn(x, y)).contains(title);
    }

    @Test
    void catalogOpensBrowsableCategoriesAndPreviewOverlay() {
        ServerPayloads.start(gameDir);
        GameClient.join("cobblemon.orbit.example:25565");
        ServerPayloads.receive(ExoticCatalogPacket.STREAM_CODEC, catalog(
                category("galaxy", 19000, entry("charmander", true, NORMAL), entry("missingno", false, NORMAL),
                        entry("bulbasaur", false, NORMAL, new Form("galar", "Galarian", List.of("galarian")))),
                category("aurora", 19500, entry("squirtle", false, NORMAL)),
                category("ghost", 0, entry("missingno", false, NORMAL))));
        // ghost does not appear, because its only species is unregistered.
        assertEquals(List.of("galaxy", "aurora"), ExoticCatalog.categories().stream().map(c -> c.id).toList());

        ServerPayloads.receive(ExoticPreviewOpenPacket.STREAM_CODEC, new ExoticPreviewOpenPacket());
        ExoticCategoryListScreen list = assertInstanceOf(ExoticCategoryListScreen.class, GameClient.screen());
        // The default order shows aurora's 1 species before galaxy's 2.
        assertEquals(List.of("1 species", "2 species"), drawn(0, 0).stream().filter(s -> s.endsWith("species")).toList());
        ExoticUi.Chip sort = list.chips.get(0);
        // The first chip is the sort toggle. One click moves it to Size, which puts galaxy's 2
        // species first.
        GameClient.click(sort.x + 1, sort.y + 1);
        assertTrue(drawn(0, 0).contains("Sort: Size"));
        assertEquals(List.of("2 species", "1 species"), drawn(0, 0).stream().filter(s -> s.endsWith("species")).toList());
        // The search box is focused before typing. "char" then keeps only galaxy, which holds
        // charmander.
        GameClient.click(list.searchBox.method_46426() + 1, list.searchBox.method_46427() + 1);
        GameClient.type("char");
        assertEquals(List.of("2 species"), drawn(0, 0).stream().filter(s -> s.endsWith("species")).toList());

        // The first grid cell is the only remaining category. Clicking the first cell of that
        // category opens Bulbasaur's preview.
        GameClient.click(list.gridX + 1, list.gridY + 1);
        ExoticCategoryScreen screen = assertInstanceOf(ExoticCategoryScreen.class, GameClient.screen());
        GameClient.click(screen.gridX + 1, screen.gridY + 1);
        // Mirrors the overlay layout: a square of at least 60, otherwise the smaller of gridW-8
        // and gridH-16, centred below a 12-pixel header. For gridW 200 and gridH 150 the side is
        // 134, left is gridX+33 and top is gridY+14. The shiny and form buttons sit 5 and 27
        // pixels in from its left edge.
        int size = Math.max(60, Math.min(screen.gridW - 8, screen.gridH - 16));
        int left = screen.gridX + (screen.gridW - size) / 2, top = screen.gridY + 12 + (screen.gridH - 12 - size) / 2;
        assertTrue(titleShown("GALAXY Bulbasaur", 0, 0));
        assertTrue(drawn(left + 5, top + 5).contains("Show shiny"));
        // Toggling shiny flips the tooltip to "Show normal". The form button then switches to the
        // Galarian form, and the title reflects both.
        GameClient.click(left + 5, top + 5);
        assertTrue(drawn(left + 5, top + 5).contains("Show normal"));
        GameClient.click(left + 27, top + 5);
        assertTrue(drawn(left + 27, top + 5).contains("Form: Galarian"));
        assertTrue(titleShown("Shiny GALAXY Bulbasaur (Galarian)", 0, 0));

        // Buttons near the panel's bottom right and bottom left step to the next and previous
        // species, and shiny stays on across both.
        GameClient.click(screen.panelX + screen.panelW - 50, screen.panelY + screen.panelH - 15);
        assertTrue(titleShown("Shiny GALAXY Charmander", 0, 0));
        GameClient.click(screen.panelX + 9, screen.panelY + screen.panelH - 15);
        assertTrue(titleShown("Shiny GALAXY Bulbasaur", 0, 0));

        // Catalog state is tied to the connection.
        GameClient.disconnect();
        assertFalse(ExoticCatalog.isLoaded());
        assertTrue(ExoticCatalog.categories().isEmpty());
    }
}
