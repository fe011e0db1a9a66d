/*
 * Keeps the mixin config in step with the sources. fabric.mod.json must name
 * ggplaysintegration.mixins.json, whose package must be the mixins package. The entries across its
 * mixins, client and server arrays must equal the set of source files under that package that
 * contain "@Mixin(". Both sets hold dotted paths relative to the package and are compared as
 * sorted sets.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class MixinConfigTest {
    private static JsonObject resource(String name) {
        return JsonParser.parseReader(new InputStreamReader(MixinConfigTest.class.getClassLoader().getResourceAsStream(name))).getAsJsonObject();
    }

    @Test
    void everyMixinClassIsListedInTheConfigThatFabricModJsonNames() throws IOException {
        assertTrue(resource("fabric.mod.json").getAsJsonArray("mixins").toString().contains("ggplaysintegration.mixins.json"));
        JsonObject config = resource("ggplaysintegration.mixins.json");
        assertEquals("net.quarovo.apexintegration.mixins", config.get("package").getAsString());
        Set<String> listed = new TreeSet<>();
        for (String side : new String[] {"mixins", "client", "server"})
            if (config.has(side)) for (JsonElement e : config.getAsJsonArray(side)) assertTrue(listed.add(e.getAsString()), e + " listed twice");

        Path root = Path.of("src/main/java/net/quarovo/apexintegration/mixins");
        Set<String> mixins = new TreeSet<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator)
                if (Files.readString(f).contains("@Mixin("))
                    mixins.add(root.relativize(f).toString().replace(".java", "").replace('\\', '/').replace('/', '.'));
        }
        // Guards against a walk that finds nothing, because two empty sets would otherwise compare
        // equal.
        assertTrue(mixins.contains("features.inventory.InventoryScreenMixin"));
        assertEquals(mixins, listed);
    }
}
