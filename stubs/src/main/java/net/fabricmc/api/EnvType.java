// Stand-in for Fabric Loader's EnvType, for builds and tests without the loader.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
