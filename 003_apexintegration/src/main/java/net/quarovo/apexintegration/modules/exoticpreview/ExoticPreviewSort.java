/*
 * Defines the three category orderings that a sort toggle cycles through, each a ready comparator
 * with a translated name for the config library's enum options.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import dev.isxander.yacl3.api.NameableEnum;

import java.util.Comparator;
import java.util.Locale;

import net.minecraft.class_2561;

public enum ExoticPreviewSort implements NameableEnum {
    /**
     * SIZE and RELEASE negate their keys to sort descending and break ties by NAME, which already
     * exists because constants initialize in order.
     */
    NAME(Comparator.comparing(category -> category.displayName.toLowerCase(Locale.ROOT))),
    SIZE(Comparator.comparingInt((ExoticCatalog.Category category) -> -category.speciesCount())
            .thenComparing(NAME.comparator)),
    RELEASE(Comparator.comparingLong((ExoticCatalog.Category category) -> -category.releaseDay)
            .thenComparing(NAME.comparator));

    public final Comparator<ExoticCatalog.Category> comparator;

    ExoticPreviewSort(Comparator<ExoticCatalog.Category> comparator) {
        this.comparator = comparator;
    }

    public ExoticPreviewSort next() {
        // Wraps around, so RELEASE.next() is NAME.
        return values()[(ordinal() + 1) % values().length];
    }

    @Override
    public class_2561 getDisplayName() {
        return class_2561.method_43471("exoticpreview.sort." + name().toLowerCase(Locale.ROOT));
    }
}
