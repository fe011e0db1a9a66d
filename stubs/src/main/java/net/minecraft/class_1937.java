// Stand-in for Minecraft's class_1937 (World), for builds and tests without the game: a key and its entities.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 {
    private final class_5321<class_1937> key;
    final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    public class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5455 method_30349() {
        return new class_5455();
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }
}
