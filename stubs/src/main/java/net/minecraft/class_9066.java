// Stand-in for Minecraft's class_9066 (EntityAttachments), for builds and tests without the game.
package net.minecraft;

public class class_9066 {
    private final float height;

    public class_9066(float height) {
        this.height = height;
    }

    // One point per type, on top of the entity; null for any other index.
    public class_243 method_55675(class_9064 type, int index, float yaw) {
        return index == 0 ? new class_243(0, height, 0) : null;
    }
}
