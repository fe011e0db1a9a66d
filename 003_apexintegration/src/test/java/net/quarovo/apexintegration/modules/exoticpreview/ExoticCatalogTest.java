/*
 * Tests the client-side catalog built from one catalog packet. Entries whose species is
 * unregistered or whose id does not parse are dropped, and categories keep packet order. Search
 * matches category or species names, and each sort option orders categories with the name as
 * tie-break. The catalog is loaded once before all tests, using ExoticPreviewTest's builders.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import static net.quarovo.apexintegration.modules.exoticpreview.ExoticPreviewTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket.Form;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExoticCatalogTest {
    @BeforeAll
    static void receiveCatalog() {
        // Each rule has a case here: "Not An Id!" cannot be an identifier, missingno is not
        // registered, and alpha and Mid share release day 300.
        ExoticCatalog.update(catalog(
                category("zeta", 100, entry("squirtle", false, NORMAL), entry("Not An Id!", false, NORMAL)),
                category("alpha", 300, entry("bulbasaur", false, NORMAL)),
                category("Mid", 300, entry("charmander", true, NORMAL, new Form("galar", "Galarian", List.of("galarian"))),
                        entry("missingno", false, NORMAL), entry("bulbasaur", false, NORMAL))));
    }

    private static List<String> ids(Stream<ExoticCatalog.Category> categories) {
        return categories.map(c -> c.id).toList();
    }

    @Test
    void unknownOrUnparsableSpeciesAreSkipped() {
        // zeta keeps 1 of its 2 entries and Mid keeps 2 of 3. The forms total 1 + 1 + (2 + 1) = 5,
        // counting charmander's Galarian form.
        assertEquals(List.of("zeta", "alpha", "Mid"), ids(ExoticCatalog.categories().stream()));
        assertEquals(1, ExoticCatalog.category("zeta").orElseThrow().speciesCount());
        assertEquals(2, ExoticCatalog.category("Mid").orElseThrow().speciesCount());
        assertEquals(5, ExoticCatalog.totalForms());
    }

    @Test
    void searchMatchesCategoryNamesOrSpeciesNames() {
        // An empty query matches every category and "alp" matches a category name. "bulba" matches
        // a species name in alpha and Mid. Nothing matches missingno because it was dropped.
        assertEquals(List.of("zeta", "alpha", "Mid"), ids(ExoticCatalog.categories().stream().filter(c -> c.matchesSearch(""))));
        assertEquals(List.of("alpha"), ids(ExoticCatalog.categories().stream().filter(c -> c.matchesSearch("alp"))));
        assertEquals(List.of("alpha", "Mid"), ids(ExoticCatalog.categories().stream().filter(c -> c.matchesSearch("bulba"))));
        assertTrue(ExoticCatalog.categories().stream().noneMatch(c -> c.matchesSearch("missingno")));
    }

    @Test
    void sortsByNameSizeOrNewestWithNameAsTieBreak() {
        // NAME ignores case, so Mid falls between alpha and zeta. SIZE puts Mid's 2 species first
        // and breaks the alpha/zeta tie by name. RELEASE puts day 300 before day 100, with alpha
        // before Mid by name.
        assertEquals(List.of("alpha", "Mid", "zeta"), ids(ExoticCatalog.categories().stream().sorted(ExoticPreviewSort.NAME.comparator)));
        assertEquals(List.of("Mid", "alpha", "zeta"), ids(ExoticCatalog.categories().stream().sorted(ExoticPreviewSort.SIZE.comparator)));
        assertEquals(List.of("alpha", "Mid", "zeta"), ids(ExoticCatalog.categories().stream().sorted(ExoticPreviewSort.RELEASE.comparator)));
        // next() on RELEASE wraps around to NAME.
        assertEquals(ExoticPreviewSort.NAME, ExoticPreviewSort.RELEASE.next());
    }
}
