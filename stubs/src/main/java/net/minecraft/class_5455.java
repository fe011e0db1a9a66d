// Stand-in for Minecraft's class_5455 (DynamicRegistryManager): looks registries up by their key.
package net.minecraft;

import java.util.Optional;

public class class_5455 {
    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        class_7923.field_41178.getClass(); // loads the built-in registries
        return Optional.ofNullable((class_2378<E>) class_2378.ROOT.get(key));
    }
}
