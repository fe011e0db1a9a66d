// Stand-in for Mod Menu's ModMenuApi (the "modmenu" entrypoint), for builds and tests without the mod.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
