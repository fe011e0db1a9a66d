// Stand-in for Minecraft's class_638 (ClientWorld), for builds and tests without the game.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key);
    }

    public void method_53875(class_1297 entity) {
        entity.field_6002 = this;
        entities.put(entity.method_5628(), entity);
    }
}
