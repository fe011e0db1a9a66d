// Stand-in for Minecraft's Holder (a registry entry), for builds and tests without the game.
package net.minecraft.core;

public class Holder<T> {
    private final String name;

    /** name: the registered id, or null for an unregistered value. */
    public Holder(String name) {
        this.name = name;
    }

    public String getRegisteredName() {
        return name;
    }
}
