// Stand-in for Minecraft's class_1799 (ItemStack): an item, a count and data components.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    // Optional stack codec: VarInt count (0 = empty), item id, VarInt component count, then each component id and value.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.method_56437((buf, stack) -> {
        if (stack.method_7960()) {
            buf.method_10804(0);
            return;
        }
        // Unlike Minecraft, which writes the item's numeric registry id and then counts of added
        // and removed components, this stub writes the id string and only the set components.
        buf.method_10804(stack.count).method_10814(class_7923.field_41178.method_10221(stack.item).toString());
        buf.method_10804(stack.components.size());
        stack.components.forEach((type, value) -> {
            buf.method_10814(type.id().toString());
            ((class_9139) type.codec()).encode(buf, value);
        });
    }, buf -> {
        int count = buf.method_10816();
        if (count <= 0) return field_8037;
        class_2960 id = class_2960.method_60654(buf.method_19772());
        if (!class_7923.field_41178.method_10250(id)) throw new IllegalStateException("Unknown item " + id);
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), count);
        for (int i = buf.method_10816(); i > 0; i--) {
            class_2960 typeId = class_2960.method_60654(buf.method_19772());
            class_9331<?> type = class_9334.BY_ID.get(typeId);
            if (type == null) throw new IllegalStateException("Unknown item component " + typeId);
            stack.components.put(type, type.codec().decode(buf));
        }
        return stack;
    });

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    /**
     * This stub sees only the components set on this stack, whereas Minecraft also returns the
     * item's default components when the stack does not override them.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }

    // Sets a component (null removes it); returns the previous value.
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    // Stand-in view of the stack's components.
    public Map<class_9331<?>, Object> method_57353() { return Collections.unmodifiableMap(components); }

    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : method_7909().method_7848();
    }

    // The name, then the lore lines.
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        // The context, player and type arguments are ignored, so none of Minecraft's other tooltip
        // lines appear.
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964().method_27661());
        class_9290 lore = method_57824(class_9334.field_49632);
        if (lore != null) lines.addAll(lore.comp_2400());
        return lines;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return method_7960() ? field_8037 : copy;
    }

    // Same item and same components (count ignored).
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
