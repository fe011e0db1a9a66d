package net.quarovo.apexintegration.modules.cosmetics.models;

import org.jetbrains.annotations.Nullable;

/**
 * One cosmetic slot of the player: what is worn, what is previewed and what is hovered. Each
 * stays null until set.
 */
public class Cosmetic {
    private final CosmeticType type;

    @Nullable
    public CosmeticSlot original;
    @Nullable
    public CosmeticSlot preview;
    @Nullable
    public CosmeticSlot hover;

    public Cosmetic(CosmeticType type) {
        this.type = type;
    }

    public void setOriginal(CosmeticSlot original) {
        this.original = original;
    }

    /**
     * The slot to show: the preview if set, else the hover, else the original (null when none is
     * set).
     */
    public CosmeticSlot getContents() {
        if (preview != null)
            return preview;

        if (hover != null)
            return hover;

        return original;
    }
}
