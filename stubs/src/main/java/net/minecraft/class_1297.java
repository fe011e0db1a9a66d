// Stand-in for Minecraft's class_1297 (Entity), for builds and tests without the game. No game logic.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;

    private final class_1299<?> type;
    public class_1937 field_6002; // world
    private final class_2945 dataTracker = new class_2945();
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private float yaw, pitch;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private boolean removed;
    private class_2561 customName;

    public class_1297() {
        this(null, null);
    }

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public int method_5628() {
        return id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    /**
     * Falls back to the type's id as literal text, not the translated type name Minecraft uses.
     */
    public class_2561 method_5476() {
        return customName != null ? customName : class_2561.method_43470(String.valueOf(type));
    }

    public class_2945 method_5841() {
        return dataTracker;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /**
     * tickDelta is ignored and the current yaw comes back, where Minecraft interpolates from the
     * previous tick.
     */
    public float method_5705(float tickDelta) {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_17682() {
        return type == null ? 0F : type.height;
    }

    public class_9066 method_56072() {
        return new class_9066(method_17682());
    }

    // Where a passenger sits: on top of this entity.
    public class_243 method_52538(class_1297 passenger) {
        return pos.method_1031(0, method_17682(), 0);
    }

    public boolean method_5767() {
        return false;
    }

    public boolean method_21751() {
        return false;
    }

    /**
     * Always succeeds and never leaves an earlier vehicle, unlike Minecraft, which can refuse and
     * dismounts first.
     */
    public boolean method_5804(class_1297 vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public class_1309 method_5642() {
        return !passengers.isEmpty() && passengers.get(0) instanceof class_1309 l ? l : null;
    }

    public void method_31472() {
        removed = true;
        if (field_6002 != null) field_6002.entities.remove(id);
    }

    public boolean method_31481() {
        return removed;
    }
}
