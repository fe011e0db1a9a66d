/*
 * Caches the current nameplate for each player id in a static ConcurrentHashMap that packet
 * handlers change: an init packet replaces every entry, an update inserts or overwrites one, a
 * remove deletes one, and get returns an empty Optional for unknown ids.
 */
package net.quarovo.apexintegration.modules.nameplates;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.quarovo.apexintegration.modules.nameplates.models.Nameplate;
import net.quarovo.apexintegration.packets.nameplate.NameplatesInitPacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesRemovePacket;
import net.quarovo.apexintegration.packets.nameplate.NameplatesUpdatePacket;

public class NameplateManager {
    private static final Map<Integer, Nameplate> NAMEPLATES = new ConcurrentHashMap<>();

    public static Optional<Nameplate> get(int playerId) {
        return Optional.ofNullable(NAMEPLATES.get(playerId));
    }

    public static void handleUpdate(NameplatesUpdatePacket packet) {
        NAMEPLATES.put(packet.playerId(), packet.nameplate());
    }

    public static void handleInit(NameplatesInitPacket packet) {
        // Clear and putAll are two separate steps, so a get on another thread can briefly find no
        // entry for an id the init packet contains.
        NAMEPLATES.clear();
        NAMEPLATES.putAll(packet.nameplates());
    }

    public static void handleRemove(NameplatesRemovePacket packet) {
        NAMEPLATES.remove(packet.playerId());
    }
}
