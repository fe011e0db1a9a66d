// Stand-in for Jade's ITooltip (tagged tooltip lines), for builds and tests without the mod.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ITooltip {
    /** One line; tag is the id it can be found by, or null. */
    public record Line(class_2960 tag, class_2561 text) {}

    private final List<Line> lines = new ArrayList<>();

    public List<Line> lines() { return lines; }

    public void add(class_2561 text) { add(text, null); }

    public void add(class_2561 text, class_2960 tag) { lines.add(new Line(tag, text)); }

    /** The text of the first line with this tag, or null. */
    public class_2561 get(class_2960 tag) {
        return lines.stream().filter(l -> Objects.equals(l.tag(), tag)).map(Line::text).findFirst().orElse(null);
    }

    /** Replaces the text of every line with this tag. */
    public void replace(class_2960 tag, class_2561 text) {
        lines.replaceAll(l -> Objects.equals(l.tag(), tag) ? new Line(tag, text) : l);
    }

    public void remove(class_2960 tag) {
        lines.removeIf(l -> Objects.equals(l.tag(), tag));
    }
}
