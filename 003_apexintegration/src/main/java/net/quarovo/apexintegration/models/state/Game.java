/*
 * Lists the known game states, each with a display name, a server id and a team chat flag. Only
 * TEAM_EVENT turns team chat on. EVENT and TEAM_EVENT share the display name "Event", so getName
 * alone does not tell them apart; compare constants or server ids instead.
 */
package net.quarovo.apexintegration.models.state;

public enum Game {

    MAIN_MENU("Main Menu", "", false),
    HUB("Hub", "hub", false),
    SERVER("Server", "server", false),
    EVENT("Event", "event", false),
    TEAM_EVENT("Event", "team_event", true),
    FISHING("Fishing", "fishing", false);

    private final String name;

    private final String serverId;
    private boolean hasTeamChat = false;

    Game(String name, String serverId, boolean hasTeamChat) {
        this.name = name;
        this.serverId = serverId;
        this.hasTeamChat = hasTeamChat;
    }

    public String getName() {
        return this.name;
    }

    public String getServerId() {
        return this.serverId;
    }

    public boolean hasTeamChat() {
        return this.hasTeamChat;
    }

    public boolean isMainServer() {
        return true;
    }
}
