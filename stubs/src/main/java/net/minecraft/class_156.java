// Stand-in for Minecraft's class_156 (Util); opening a link records it in OPENED instead of starting a browser.
package net.minecraft;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_156 {
    public static final List<URI> OPENED = new CopyOnWriteArrayList<>();
    private static final class_158 OS = new class_158();

    public static long method_658() { return System.nanoTime() / 1_000_000L; }

    public static class_158 method_668() { return OS; }

    // OperatingSystem.
    public static class class_158 {
        public void method_673(URI uri) { OPENED.add(uri); }
    }
}
