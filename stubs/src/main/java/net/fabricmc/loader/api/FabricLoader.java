// Stand-in for Fabric Loader's FabricLoader, for builds and tests without the loader.
// Game dir: system property fabric.gameDir (default "run"); mods: every fabric.mod.json on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Mods come only from fabric.mod.json files on the classpath, so built-in mods that Fabric Loader
 * adds, such as minecraft and java, are not found by isModLoaded.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private List<ModContainer> mods;
    private final Map<String, Object> entrypoints = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getGameDir() {
        return dir(Path.of(System.getProperty("fabric.gameDir", "run")).toAbsolutePath());
    }

    public Path getConfigDir() {
        return dir(getGameDir().resolve("config"));
    }

    private static Path dir(Path path) {
        try {
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized Collection<ModContainer> getAllMods() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                Enumeration<URL> urls = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    try (Reader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        mods.add(new ModContainer(JsonParser.parseReader(in).getAsJsonObject()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return mods;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return getAllMods().stream().filter(m -> m.getMetadata().getId().equals(id)).findFirst();
    }

    public boolean isModLoaded(String id) {
        return getModContainer(id).isPresent();
    }

    // Creates (once per class) the entrypoints listed under key in every fabric.mod.json; a Kotlin object gives its INSTANCE.
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ModContainer mod : getAllMods()) {
            JsonObject all = mod.json.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) continue;
            JsonElement list = all.get(key);
            for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray().asList() : List.of(list)) {
                String name = (e.isJsonObject() ? e.getAsJsonObject().get("value") : e).getAsString();
                out.add(type.cast(entrypoints.computeIfAbsent(name, FabricLoader::create)));
            }
        }
        return out;
    }

    private static Object create(String name) {
        try {
            Class<?> c = Class.forName(name, true, FabricLoader.class.getClassLoader());
            try {
                // Any class with a public static INSTANCE field gives that object, even a plain
                // Java class, and an entrypoint's adapter key is ignored, unlike Fabric Loader's
                // default adapter.
                return c.getField("INSTANCE").get(null);
            } catch (NoSuchFieldException e) {
                return c.getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
