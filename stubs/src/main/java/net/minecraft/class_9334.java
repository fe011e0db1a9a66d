// Stand-in for Minecraft's class_9334 (DataComponentTypes): the item components the project reads and writes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9334 {
    static final Map<class_2960, class_9331<?>> BY_ID = new HashMap<>();
    // The stack's custom data, held directly as a compound.
    public static final class_9331<class_2487> field_49628 = register("custom_data",
            class_9135.field_48554.method_56432(class_2487::parse, class_2487::toString));
    public static final class_9331<class_2561> field_49631 = register("custom_name", class_8824.field_48540);
    public static final class_9331<class_9290> field_49632 = register("lore",
            class_8824.field_48540.method_56433(class_9135.method_58000(256)).method_56432(class_9290::new, class_9290::comp_2400));
    public static final class_9331<class_9280> field_49637 = register("custom_model_data",
            class_9135.field_49675.method_56432(class_9280::new, class_9280::comp_2382));
    public static final class_9331<class_9282> field_49644 = register("dyed_color", class_9139.method_56435(
            class_9135.field_48550, class_9282::comp_2384, class_9135.field_48547, class_9282::comp_2385, class_9282::new));

    /**
     * This stub keeps each type only in a local map with a network codec, while the game's types
     * register in its component registry and also have a save codec.
     */
    private static <T> class_9331<T> register(String path, class_9139<? super class_9129, T> codec) {
        class_9331<T> type = new class_9331<>(class_2960.method_60656(path), codec);
        BY_ID.put(type.id(), type);
        return type;
    }
}
