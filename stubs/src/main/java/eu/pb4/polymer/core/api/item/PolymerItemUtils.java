// Stand-in for Polymer's PolymerItemUtils, for builds and tests without the mod: stacks pass through as they are.
package eu.pb4.polymer.core.api.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class PolymerItemUtils {
    private PolymerItemUtils() {}

    /** The stack's item id; the stand-in server sends real items, not polymer look-alikes. */
    public static class_2960 getServerIdentifier(class_1799 stack) {
        return stack.method_7960() ? null : class_7923.field_41178.method_10221(stack.method_7909());
    }

    /** The stack's components by component id (custom data as its compound). */
    public static Map<class_2960, Object> getServerComponents(class_1799 stack) {
        Map<class_2960, Object> map = new LinkedHashMap<>();
        stack.method_57353().forEach((type, value) -> map.put(type.id(), value));
        return map;
    }
}
