// Stand-in for YACL's ConfigCategory (one tab of options and groups), for builds and tests without the mod.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.class_2561;

public record ConfigCategory(class_2561 name, List<Option<?>> options, List<OptionGroup> groups) {

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Top-level options first, then each group's, in screen order. */
    public List<Option<?>> allOptions() {
        return Stream.concat(options.stream(), groups.stream().flatMap(g -> g.options().stream())).toList();
    }

    public static final class Builder {
        private class_2561 name;
        private final List<Option<?>> options = new ArrayList<>();
        private final List<OptionGroup> groups = new ArrayList<>();

        public Builder name(class_2561 name) { this.name = name; return this; }
        public Builder option(Option<?> option) { options.add(option); return this; }
        public Builder group(OptionGroup group) { groups.add(group); return this; }

        public ConfigCategory build() {
            if (name == null) throw new IllegalStateException("category name is not set");
            return new ConfigCategory(name, List.copyOf(options), List.copyOf(groups));
        }
    }
}
