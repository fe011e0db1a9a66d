// Stand-in for YACL's OptionGroup (a collapsible list of options), for builds and tests without the mod.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public record OptionGroup(class_2561 name, boolean collapsed, List<Option<?>> options) {

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private class_2561 name;
        private boolean collapsed;
        private final List<Option<?>> options = new ArrayList<>();

        public Builder name(class_2561 name) { this.name = name; return this; }
        public Builder collapsed(boolean collapsed) { this.collapsed = collapsed; return this; }
        public Builder option(Option<?> option) { options.add(option); return this; }

        /**
         * Builds even with no options added, whereas YACL rejects a group that has no options.
         */
        public OptionGroup build() {
            if (name == null) throw new IllegalStateException("group name is not set");
            return new OptionGroup(name, collapsed, List.copyOf(options));
        }
    }
}
