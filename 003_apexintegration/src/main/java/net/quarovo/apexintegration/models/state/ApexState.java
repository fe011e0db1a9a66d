/*
 * Keeps the current game, modifier, map, sub-type and party and guild flags in static fields
 * shared by every caller, so no instance is needed. Only setGame notifies listeners, through
 * NetworkEvents; the other setters assign silently. isOnline is not stored but recomputed on each
 * call from the connected server's address.
 */
package net.quarovo.apexintegration.models.state;

import net.minecraft.class_310;
import net.minecraft.class_642;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.utils.ChatUtils;

public class ApexState {

    private static Game game = Game.SERVER;
    private static String modifier = "INACTIVE";
    private static String map = "UNKNOWN";
    private static String subType = "";
    private static boolean inGuild = true;
    private static boolean inParty = true;

    public static String getModifier() {
        return modifier;
    }

    public static void setModifier(String modifier) {
        ApexState.modifier = modifier;
    }

    public static Game getGame() {
        return game;
    }

    public static void setGame(Game value) {
        // GAME_CHANGE fires only when the value differs, and before the field is assigned, so a
        // listener calling getGame() still sees the previous game.
        if (game != value) {
            ChatUtils.debug("ApexState - Changed game to: " + value);
            NetworkEvents.GAME_CHANGE.invoker().onGameChange(value);
        }
        game = value;
        // GAME_UPDATE fires on every call, even when the same value is set again.
        NetworkEvents.GAME_UPDATE.invoker().onGameUpdate(value);
    }

    public static void setMap(String mapName) {
        map = mapName;
    }

    public static String getMap() {
        return map;
    }

    public static String getSubType() {
        return subType;
    }

    public static void setSubType(String type) {
        subType = type;
    }

    public static boolean inParty() {
        return inParty;
    }

    public static void setInParty(boolean value) {
        inParty = value;
    }

    public static boolean inGuild() {
        return inGuild;
    }

    public static void setInGuild(boolean value) {
        inGuild = value;
    }

    public static boolean isOnline() {
        class_642 currentServer = class_310.method_1551().method_1558();

        if (currentServer != null) {
            // Lowercasing makes the match case-insensitive, so Play.Network.Example passes; any
            // address merely containing either text also passes.
            String ip = currentServer.field_3761.toLowerCase();

            if (ip.contains("network.example") || ip.contains("localhost")) {
                return true;
            }
        }
        return false;
    }
}
