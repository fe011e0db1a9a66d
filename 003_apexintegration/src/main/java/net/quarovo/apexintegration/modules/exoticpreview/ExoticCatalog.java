package net.quarovo.apexintegration.modules.exoticpreview;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket;

/**
 * Client-side copy of the exotic catalogue received in an {@link ExoticCatalogPacket}, with its
 * {@link Species} references resolved.
 */
@Environment(EnvType.CLIENT)
public class ExoticCatalog {

    /** One catalogue category. */
    public static final class Category {
        public final String id;
        public final String displayName;
        public final int[] gradient;
        public final class_1799 icon;
        public final boolean seasonal;
        public final boolean limited;
        public final boolean earnable;
        public final long releaseDay;
        public final List<Entry> entries = new ArrayList<>();

        Category(ExoticCatalogPacket.Category packet) {
            this.id = packet.id();
            this.displayName = packet.displayName();
            // color() reads gradient[0], so the packet must carry at least one colour; colorAt
            // gets the whole array.
            this.gradient = packet.gradient().stream().mapToInt(Integer::intValue).toArray();
            this.icon = packet.icon();
            this.seasonal = packet.seasonal();
            this.limited = packet.limited();
            this.earnable = packet.earnable();
            this.releaseDay = packet.releaseDay();
        }

        /** Whether the category has a release date; a release day of 0 means none. */
        public boolean hasReleaseDate() {
            // A release day counts days from the epoch. 0 stands for "no release date", so epoch
            // day 0 itself cannot be used as a real date.
            return releaseDay != 0L;
        }

        /** The release day as a date. */
        public LocalDate releaseDate() {
            // Only meaningful when hasReleaseDate() is true; otherwise this returns epoch day 0.
            return LocalDate.ofEpochDay(releaseDay);
        }

        /** How many species this category covers. */
        public int speciesCount() {
            return this.entries.size();
        }

        /** How many forms the category has across all of its species. */
        public int formCount() {
            return this.entries.stream().mapToInt(e -> e.forms.size()).sum();
        }

        public int color() {
            return gradient[0];
        }

        public int colorAt(float t) {
            return ExoticUi.colorAt(gradient, t);
        }

        /** Space-separated icon glyphs for the category's tags. */
        public String tags() {
            List<String> tags = new ArrayList<>();
            if (seasonal) tags.add(ExoticUi.TAG_SEASONAL);
            if (limited) tags.add(ExoticUi.TAG_LIMITED);
            // The earnable glyph appears only when neither of the other tags applies, so a
            // seasonal or limited category never shows it.
            if (earnable && !seasonal && !limited) tags.add(ExoticUi.TAG_EARNABLE);
            return String.join(" ", tags);
        }

        /** Whether this category or any of its species match a lowercase search query. */
        public boolean matchesSearch(String query) {
            // The query is expected to be lowercased already. An empty query matches every
            // category. A name match short-circuits the per-species search.
            if (query.isEmpty() || displayName.toLowerCase(Locale.ROOT).contains(query)) return true;
            return this.entries.stream().anyMatch(e -> e.matchesSearch(query));
        }
    }

    /** One species within a category. */
    public static final class Entry {
        public final Category category;
        public final Species species;
        public final int dexNumber;
        public final boolean legendary;
        public final boolean rideable;
        public final List<Form> forms;
        private final String searchName;

        Entry(Category category, Species species, ExoticCatalogPacket.Entry packet) {
            this.category = category;
            this.species = species;
            this.dexNumber = packet.dexNumber();
            this.legendary = packet.legendary();
            this.rideable = packet.rideable();
            // toList() yields an unmodifiable list, so forms cannot change after construction.
            this.forms = packet.forms().stream().map(f -> new Form(f.formName(), f.formLabel(), f.aspects())).toList();
            // Cached once, so search keeps using the name in the language that was active when the
            // catalogue arrived.
            this.searchName = name().toLowerCase(Locale.ROOT);
        }

        public String name() {
            return species.getTranslatedName().getString();
        }

        /** The species name prefixed with the category's display name. */
        public String fullName() {
            return this.category.displayName + " " + name();
        }

        /** Whether this species has any form besides the base form. */
        public boolean hasAltForm() {
            return this.forms.stream().anyMatch(f -> !f.isBase());
        }

        public boolean matchesSearch(String query) {
            return query.isEmpty() || this.searchName.contains(query);
        }
    }

    /** One of an entry's selectable forms. {@code "normal"} is the base form. */
    public static final class Form {
        public final String name;
        public final String label;
        public final Set<String> aspects;
        /** The form's aspects plus {@code "shiny"}, precomputed. */
        public final Set<String> shinyAspects;

        Form(String name, String label, List<String> aspects) {
            this.name = name;
            this.label = label;
            // Duplicate aspects collapse. Set.copyOf returns an unmodifiable set and rejects null
            // elements.
            this.aspects = Set.copyOf(new LinkedHashSet<>(aspects));
            Set<String> shiny = new LinkedHashSet<>(aspects);
            // Adding has no effect if the form already lists "shiny".
            shiny.add("shiny");
            this.shinyAspects = Set.copyOf(shiny);
        }

        public boolean isBase() {
            return this.name.equals("normal");
        }

        public Set<String> aspects(boolean shiny) {
            return shiny ? this.shinyAspects : this.aspects;
        }
    }

    /**
     * Readers take the current list without locking. update swaps in a fully built immutable list,
     * so a list is never seen half-filled.
     */
    private static volatile List<Category> categories = List.of();
    private static volatile class_1799 tabIcon = class_1799.field_8037;
    private static volatile class_1799 shinyIcon = class_1799.field_8037;
    private static volatile class_1799 formIcon = class_1799.field_8037;
    private static volatile boolean loaded = false;

    /** Replaces the catalogue from a decoded packet. */
    public static void update(ExoticCatalogPacket packet) {
        // Built locally and published in a single write below.
        List<Category> resolved = new ArrayList<>();
        for (ExoticCatalogPacket.Category c : packet.categories()) {
            Category category = new Category(c);
            for (ExoticCatalogPacket.Entry e : c.entries()) {
                // An unparsable id gives null and is handled like an unknown species.
                class_2960 speciesId = class_2960.method_12829(e.speciesId());
                Species species = speciesId == null ? null : PokemonSpecies.getByIdentifier(speciesId);
                if (species == null) {
                    // Skip species this client does not know
                    ServerIntegrationMod.getLogger().warn(
                            "[GGPLAYS] Exotic catalogue references unknown species {} ({})", e.speciesId(), category.id);
                    continue;
                }
                category.entries.add(new Entry(category, species, e));
            }
            // Categories left without any known species are dropped
            if (!category.entries.isEmpty()) resolved.add(category);
        }
        // Publish the categories before loaded, so a reader that sees loaded == true also sees
        // them.
        categories = List.copyOf(resolved);
        tabIcon = packet.tabIcon();
        shinyIcon = packet.shinyIcon();
        formIcon = packet.formIcon();
        loaded = true;

        // Cached models belong to the previous catalogue
        ExoticModelRenderer.clear();

        // Let an open preview screen refresh itself
        if (class_310.method_1551().field_1755 instanceof ExoticPreviewScreen screen) {
            screen.onCatalogUpdated();
        }
    }

    /** Drops the catalogue. */
    public static void clear() {
        categories = List.of();
        tabIcon = class_1799.field_8037;
        shinyIcon = class_1799.field_8037;
        formIcon = class_1799.field_8037;
        loaded = false;
        ExoticModelRenderer.clear();
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static class_1799 tabIcon() {
        return tabIcon;
    }

    public static class_1799 shinyIcon() {
        return shinyIcon;
    }

    public static class_1799 formIcon() {
        return formIcon;
    }

    public static List<Category> categories() {
        return categories;
    }

    public static Optional<Category> category(String id) {
        // Linear scan. If two categories share an id, the first in catalogue order wins.
        return categories.stream().filter(c -> c.id.equals(id)).findFirst();
    }

    public static int totalForms() {
        // Counts only resolved entries, so forms of skipped species are excluded.
        return categories.stream().mapToInt(Category::formCount).sum();
    }
}
