// Stand-in for Fabric Loader's ModContainer, for builds and tests without the loader: one fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class ModContainer {
    final JsonObject json;
    private final ModMetadata metadata;

    ModContainer(JsonObject json) {
        this.json = json;
        this.metadata = new ModMetadata(json);
    }

    public ModMetadata getMetadata() {
        return metadata;
    }
}
