/*
 * Drives the inventory tab bar through GameClient: each command tab closes the inventory and sends
 * one chat command, the balances tab keeps the screen open, and the balances tooltip gains lines
 * from BalanceCache. The exotics tab is available only while joined and after a catalog packet has
 * arrived, and clicking it opens a preview screen without sending a command. fabric.gameDir is set
 * before the client starts so config files go to the temporary directory. Both tests share one
 * static client, so each clears the recorded commands before it checks them.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_490;
import net.minecraft.class_9129;
import net.quarovo.apexintegration.modules.exoticpreview.ExoticCategoryListScreen;
import net.quarovo.apexintegration.modules.inventory.BalanceCache;
import net.quarovo.apexintegration.modules.inventory.InventoryTab;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class InventoryTabsTest {
    @TempDir static Path dir;

    @BeforeAll
    static void start() {
        System.setProperty("fabric.gameDir", dir.toString());
        GameClient.start();
    }

    /**
     * Each click gets a newly opened inventory because the command tabs close the screen they are
     * clicked on.
     */
    private static class_490 openInventory() {
        class_490 screen = new class_490(GameClient.client().field_1724);
        GameClient.openScreen(screen);
        return screen;
    }

    /**
     * The catalog goes through its real codec and then reaches the client receiver as raw bytes,
     * so decoding is exercised too. Only the tab icon varies between calls; the other two stacks
     * and the empty category list stay fixed.
     */
    private static void receiveCatalog(class_1799 tabIcon) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        ExoticCatalogPacket.STREAM_CODEC.encode(buf, new ExoticCatalogPacket(tabIcon, class_1799.field_8037, class_1799.field_8037, List.of()));
        ClientPlayNetworking.receive(ExoticCatalogPacket.TYPE.comp_2242(), ByteBufUtil.getBytes(buf));
    }

    @Test
    void tabClicksSendTheirCommandsAndTooltipsShowNamesAndBalances() {
        GameClient.join("cobblemon.orbit.example:25565");
        // Drops anything recorded while joining, so only the commands sent by tab clicks are
        // compared.
        GameClient.clearRecords();
        for (InventoryTab tab : List.of(InventoryTab.PC, InventoryTab.WARPS, InventoryTab.POKENAV, InventoryTab.SETTINGS)) {
            tab.onClick(openInventory());
            assertNull(GameClient.screen());
        }
        class_490 screen = openInventory();
        InventoryTab.BALANCES.onClick(screen);
        assertSame(screen, GameClient.screen());
        // PokeNav sends "pokenav open" rather than its bare name, and the balances click adds no
        // command.
        assertEquals(List.of("pc", "warps", "pokenav open", "settings"), GameClient.commands());

        assertEquals(List.of("PC", "Warps", "PokeNav", "Exotics", "Balances", "Settings"),
                List.of(InventoryTab.values()).stream().map(t -> t.getName().getString()).toList());
        // With nothing cached, the tooltip is only the tab name. After an update it gains a blank
        // line and then one line per balance, here "100 Coins". Other tabs keep a name-only
        // tooltip.
        assertEquals(List.of("Balances"), InventoryTab.BALANCES.getTooltip().stream().map(class_2561::getString).toList());
        BalanceCache.update(Map.of("coins", class_2561.method_43470("100 Coins")));
        assertEquals(List.of("Balances", "", "100 Coins"), InventoryTab.BALANCES.getTooltip().stream().map(class_2561::getString).toList());
        assertEquals(List.of("PC"), InventoryTab.PC.getTooltip().stream().map(class_2561::getString).toList());
    }

    @Test
    void exoticsTabNeedsTheNetworkAndCatalogAndOpensThePreviewWithoutACommand() {
        // Availability needs a connection and a received catalog. Being disconnected, or joined
        // without a catalog, is not enough, while the settings tab is available without either.
        GameClient.disconnect();
        assertFalse(InventoryTab.EXOTICS.isAvailable());
        GameClient.join("cobblemon.orbit.example:25565");
        assertFalse(InventoryTab.EXOTICS.isAvailable());
        assertTrue(InventoryTab.SETTINGS.isAvailable());

        // A catalog with this icon constant still enables the tab but leaves getIconStack null.
        // The second catalog replaces the icon.
        receiveCatalog(class_1799.field_8037);
        assertTrue(InventoryTab.EXOTICS.isAvailable());
        assertNull(InventoryTab.EXOTICS.getIconStack());
        class_1799 icon = new class_1799(class_1802.field_8577);
        receiveCatalog(icon);
        assertTrue(InventoryTab.EXOTICS.getIconStack().method_31574(class_1802.field_8577));

        GameClient.clearRecords();
        InventoryTab.EXOTICS.onClick(openInventory());
        assertInstanceOf(ExoticCategoryListScreen.class, GameClient.screen());
        assertTrue(GameClient.commands().isEmpty());

        // Availability is lost on disconnect even though a catalog was received.
        GameClient.disconnect();
        assertFalse(InventoryTab.EXOTICS.isAvailable());
    }
}
