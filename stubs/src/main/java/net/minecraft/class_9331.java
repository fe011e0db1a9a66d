// Stand-in for Minecraft's class_9331 (data component type): an id and the stream codec of its values.
package net.minecraft;

public record class_9331<T>(class_2960 id, class_9139<? super class_9129, T> codec) {
    @Override public String toString() { return id.toString(); }
}
