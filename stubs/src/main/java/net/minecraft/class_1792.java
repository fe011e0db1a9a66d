// Stand-in for Minecraft's class_1792 (Item): named by its id in the item registry.
package net.minecraft;

public class class_1792 {
    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    // TooltipContext.
    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {};
    }
}
