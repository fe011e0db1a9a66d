// Stand-in for Minecraft's class_304 (KeyBinding), for builds and tests without the game.
// The host presses registered bindings; method_1436 then returns true once per press.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    public static final List<class_304> REGISTERED = new CopyOnWriteArrayList<>();
    public final class_3675.class_306 key;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.key = new class_3675.class_306(type, code);
    }

    public synchronized void press() {
        timesPressed++;
    }

    public synchronized boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    // The bound key's name, e.g. key.keyboard.p.
    public class_2561 method_16007() {
        int code = key.code();
        boolean named = key.type() == class_3675.class_307.field_1668 && Character.isLetterOrDigit(code);
        return class_2561.method_43471(named ? "key.keyboard." + Character.toLowerCase((char) code) : "key.unknown." + code);
    }
}
