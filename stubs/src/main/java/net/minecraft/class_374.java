// Stand-in for Minecraft's class_374 (ToastManager), for builds and tests without the game: records the toasts shown.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_374 {
    public final List<class_370> shown = new CopyOnWriteArrayList<>();

    public void method_1999(class_370 toast) {
        shown.add(toast);
    }
}
