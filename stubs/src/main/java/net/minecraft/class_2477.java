// Stand-in for Minecraft's class_2477 (Language): every assets/*/lang/en_us.json on the classpath, read with Gson.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> map = new HashMap<>();

    public static synchronized class_2477 method_10517() {
        if (instance == null) instance = new class_2477();
        return instance;
    }

    private class_2477() {
        try {
            ClassLoader cl = class_2477.class.getClassLoader();
            // This stub reads the en_us.json of every namespace on the classpath, whereas
            // Minecraft's default language loads only its own file, so a key found in two files
            // keeps whichever was read last.
            for (URL u : Collections.list(cl.getResources("assets"))) {
                if (u.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) u.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        for (JarEntry e : Collections.list(jar.entries()))
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(jar.getInputStream(e));
                    }
                } else if (u.getProtocol().equals("file")) {
                    try (var dirs = Files.list(Path.of(u.toURI()))) {
                        for (Path d : dirs.sorted().toList()) {
                            Path f = d.resolve("lang/en_us.json");
                            if (Files.isRegularFile(f)) read(Files.newInputStream(f));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the language files", e);
        }
    }

    private void read(InputStream in) throws Exception {
        try (var r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
        }
    }

    // The translation, or the fallback when there is none.
    public String method_4679(String key, String fallback) { return map.getOrDefault(key, fallback); }

    // The translation, or the key itself when there is none.
    public String method_48307(String key) { return method_4679(key, key); }
}
