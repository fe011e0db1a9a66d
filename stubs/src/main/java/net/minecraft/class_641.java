// Stand-in for Minecraft's class_641 (ServerList), for builds and tests without the game: saved as JSON in the game dir's servers.json.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;

public class class_641 {
    /**
     * The game keeps its server list as NBT in servers.dat and only logs load or save failures,
     * which this stub throws.
     */
    private final Path file = FabricLoader.getInstance().getGameDir().resolve("servers.json");
    public final List<class_642> field_3749 = new ArrayList<>();

    public class_641(class_310 client) {
    }

    public void method_2981() {
        field_3749.clear();
        try {
            if (Files.exists(file)) field_3749.addAll(new Gson().fromJson(Files.readString(file), new TypeToken<List<class_642>>() {}));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_2987() {
        try {
            Files.writeString(file, new Gson().toJson(field_3749));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
