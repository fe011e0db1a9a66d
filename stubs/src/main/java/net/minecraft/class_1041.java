// Stand-in for Minecraft's class_1041 (Window), for builds and tests without the game: no window, keeps its title.
package net.minecraft;

public class class_1041 {
    private final long field_5187; // native handle, none here
    public String title = "";

    public class_1041(long handle) {
        this.field_5187 = handle;
    }

    public void method_24286(String title) {
        this.title = title;
    }
}
