// Stand-in for Cobblemon's PartySendBinding (the send-out / dismount key, R), for builds and tests without the mod.
package com.cobblemon.mod.common.client.keybind.keybinds;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public class PartySendBinding extends class_304 {
    public static final PartySendBinding INSTANCE = new PartySendBinding();

    private PartySendBinding() {
        super("key.cobblemon.throwpartypokemon", class_3675.class_307.field_1668, 82, "cobblemon.key.category");
    }
}
