// Stand-in for YACL's YetAnotherConfigLib (config screen root), for builds and tests without the mod.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public record YetAnotherConfigLib(class_2561 title, List<ConfigCategory> categories, Runnable saveFunction) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public class_437 generateScreen(class_437 parent) {
        return new YACLScreen(this, parent);
    }

    public static final class Builder {
        private class_2561 title;
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Runnable save = () -> {};

        public Builder title(class_2561 title) { this.title = title; return this; }
        public Builder category(ConfigCategory category) { categories.add(category); return this; }
        public Builder save(Runnable save) { this.save = save; return this; }

        /**
         * An empty category list still builds here, whereas YACL rejects a config with no
         * categories.
         */
        public YetAnotherConfigLib build() {
            if (title == null) throw new IllegalStateException("title is not set");
            return new YetAnotherConfigLib(title, List.copyOf(categories), save);
        }
    }
}
