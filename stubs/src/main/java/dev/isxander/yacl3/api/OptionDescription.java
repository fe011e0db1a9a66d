// Stand-in for YACL's OptionDescription (an option's tooltip lines), for builds and tests without the mod.
package dev.isxander.yacl3.api;

import java.util.List;
import net.minecraft.class_2561;

public record OptionDescription(List<class_2561> text) {
    public static final OptionDescription EMPTY = new OptionDescription(List.of());

    public static OptionDescription of(class_2561... text) {
        return new OptionDescription(List.of(text));
    }
}
