// Stand-in for Mod Menu's ConfigScreenFactory (builds a mod's config screen), for builds and tests without the mod.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
