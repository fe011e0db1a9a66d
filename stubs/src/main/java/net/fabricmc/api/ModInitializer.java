// Stand-in for Fabric Loader's ModInitializer (the "main" entrypoint), for builds and tests without the loader.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
