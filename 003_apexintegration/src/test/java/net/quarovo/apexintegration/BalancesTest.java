/*
 * Checks that balance packets from the server fill the Balances inventory tab tooltip, and that
 * leaving the server clears it again.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2561;
import net.quarovo.apexintegration.modules.inventory.InventoryTab;
import net.quarovo.apexintegration.packets.BalancesPacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class BalancesTest {
    @TempDir
    static Path gameDir;

    private static List<String> tooltip() {
        return InventoryTab.BALANCES.getTooltip().stream().map(class_2561::getString).toList();
    }

    /**
     * Takes alternating keys and texts; the LinkedHashMap keeps them in argument order.
     */
    private static BalancesPacket balances(String... keyAndText) {
        Map<String, class_2561> map = new LinkedHashMap<>();
        for (int i = 0; i < keyAndText.length; i += 2) map.put(keyAndText[i], class_2561.method_43470(keyAndText[i + 1]));
        return new BalancesPacket(map);
    }

    @Test
    void balancesMergeIntoTheTabTooltipUntilDisconnect() {
        ServerPayloads.start(gameDir);
        GameClient.join("cobblemon.orbit.example:25565");
        assertEquals(List.of("Balances"), tooltip());

        // Balances merge by key: the second packet replaces coins with 7 and leaves gems at 2, and
        // both are listed after the title and a blank line.
        ServerPayloads.receive(BalancesPacket.STREAM_CODEC, balances("coins", "Coins: 5", "gems", "Gems: 2"));
        ServerPayloads.receive(BalancesPacket.STREAM_CODEC, balances("coins", "Coins: 7"));
        assertEquals(List.of("Balances", "", "Coins: 7", "Gems: 2"), tooltip());

        // Disconnecting drops every balance, leaving only the title.
        GameClient.disconnect();
        assertEquals(List.of("Balances"), tooltip());
    }
}
