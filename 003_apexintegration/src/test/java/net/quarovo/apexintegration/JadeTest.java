/*
 * Checks that the Jade plugin puts an NPC's own name object on the tooltip's object-name line only
 * when that custom name carries section-sign formatting codes. A plain NPC name, or a formatted
 * name on an ordinary entity, keeps Jade's line. The helper compares with ==, so only the very
 * object returned by the entity counts as a match.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.entity.npc.NPCEntity;
import java.nio.file.Path;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import snownee.jade.api.JadeClient;
import snownee.jade.api.JadeIds;

class JadeTest {
    @TempDir
    static Path gameDir;

    /**
     * Sets the custom name, builds the Jade tooltip, and reports whether its name line is the same
     * object as the entity's display name.
     */
    private static boolean nameLineIsTheEntitysOwn(class_1297 entity, String name) {
        entity.method_5665(class_2561.method_43470(name));
        return JadeClient.tooltip(entity).get(JadeIds.CORE_OBJECT_NAME) == entity.method_5476();
    }

    @Test
    void formattedNpcNameReplacesJadesObjectNameLine() {
        ServerPayloads.start(gameDir);
        JadeClient.loadPlugins();
        NPCEntity npc = new NPCEntity();
        assertTrue(nameLineIsTheEntitysOwn(npc, "\u00a76Trainer \u00a7lBob"));
        assertFalse(nameLineIsTheEntitysOwn(npc, "Trainer Bob"));
        assertFalse(nameLineIsTheEntitysOwn(new class_1297(), "\u00a76Sign"));
    }
}
