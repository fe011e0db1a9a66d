// Stand-in for Fabric Loader's ModMetadata, for builds and tests without the loader: id, version and name of a fabric.mod.json.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonObject;
import net.fabricmc.loader.api.Version;

public final class ModMetadata {
    private final JsonObject json;

    public ModMetadata(JsonObject json) {
        this.json = json;
    }

    private String get(String key, String fallback) {
        return json.has(key) ? json.get(key).getAsString() : fallback;
    }

    public String getId() {
        return get("id", "");
    }

    public Version getVersion() {
        return new Version(get("version", "0.0.0"));
    }

    public String getName() {
        return get("name", getId());
    }
}
