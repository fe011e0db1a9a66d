/*
 * Keeps process-wide static state for the current game, modifier, map, sub type and guild and
 * party membership. Setters simply overwrite these values, except setGame, which also fires
 * events. Callers anywhere share the one copy, so a value stays until the next setter call.
 */
package net.quarovo.apexintegration.models.state;

import net.minecraft.class_310;
import net.minecraft.class_642;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.utils.ChatUtils;
import net.quarovo.apexintegration.utils.Utils;

public class NetworkState {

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
        NetworkState.modifier = modifier;
    }

    public static Game getGame() {
        return game;
    }

    /**
     * Fires GAME_CHANGE only when the new game differs from the stored one, and before storing it,
     * so listeners on that event still see the old value from getGame. GAME_UPDATE fires on every
     * call, including repeats, after the value is stored.
     */
    public static void setGame(Game game) {
        if(!(NetworkState.game == game)) {
            ChatUtils.debug("NetworkState - Changed game to: " + game);
            NetworkEvents.GAME_CHANGE.invoker().onGameChange(game);
        }

        NetworkState.game = game;
        NetworkEvents.GAME_UPDATE.invoker().onGameUpdate(game);
    }

    public static void setMap(String map) {
        NetworkState.map = map;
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

    public static void setInParty(boolean inParty) {
        NetworkState.inParty = inParty;
    }

    public static boolean inGuild() {
        return inGuild;
    }

    public static void setInGuild(boolean inGuild) {
        NetworkState.inGuild = inGuild;
    }

    /**
     * Returns false when the client has no current server entry; otherwise the entry's address
     * decides through Utils.isNetworkAddress.
     */
    public static boolean isOnline() {
        class_642 currentServer = class_310.method_1551().method_1558();
        if(currentServer == null) return false;

        return Utils.isNetworkAddress(currentServer.field_3761);
    }

}
