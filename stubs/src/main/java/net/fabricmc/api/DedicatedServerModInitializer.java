// Stand-in for Fabric Loader's DedicatedServerModInitializer (the "server" entrypoint), for builds and tests without the loader.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
