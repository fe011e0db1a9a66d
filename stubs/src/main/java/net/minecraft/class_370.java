// Stand-in for Minecraft's class_370 (SystemToast), for builds and tests without the game.
package net.minecraft;

public class class_370 {
    public final class_9037 type;
    public final class_2561 title, description;

    public class_370(class_9037 type, class_2561 title, class_2561 description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }

    public static class_370 method_29047(class_310 client, class_9037 type, class_2561 title, class_2561 description) {
        return new class_370(type, title, description);
    }

    public static class class_9037 {
    }
}
