// Stand-in for Fabric Loader's ClientModInitializer (the "client" entrypoint), for builds and tests without the loader.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
