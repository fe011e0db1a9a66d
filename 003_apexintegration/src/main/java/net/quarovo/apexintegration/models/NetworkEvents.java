/*
 * Defines four Fabric events: two without arguments for joining and quitting the network, and two
 * that pass a Game when it changes or updates. Each is array-backed, so Fabric rebuilds the
 * invoker over the current listener array whenever a listener registers. With no listeners, firing
 * an event loops over an empty array and does nothing.
 */
package net.quarovo.apexintegration.models;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.quarovo.apexintegration.models.state.Game;

/**
 * Network events; each invoker calls every registered listener in order.
 */
public class NetworkEvents {

    public static final Event<NetworkEvent> JOIN_NETWORK = createNetworkEvent();

    public static final Event<NetworkEvent> QUIT_NETWORK = createNetworkEvent();

    public static final Event<GameChange> GAME_CHANGE = EventFactory.createArrayBacked(GameChange.class,
            listeners -> game -> {
                for (GameChange listener : listeners) {
                    listener.onGameChange(game);
                }
            });

    public static final Event<GameUpdate> GAME_UPDATE = EventFactory.createArrayBacked(GameUpdate.class,
            listeners -> game -> {
                for (GameUpdate listener : listeners) {
                    listener.onGameUpdate(game);
                }
            });

    /**
     * Builds a separate event on each call, so JOIN_NETWORK and QUIT_NETWORK keep their own
     * listener lists although they share one listener type.
     */
    private static Event<NetworkEvent> createNetworkEvent() {
        return EventFactory.createArrayBacked(NetworkEvent.class, listeners -> () -> {
            for (NetworkEvent listener : listeners) {
                listener.onEvent();
            }
        });
    }

    @FunctionalInterface
    public interface NetworkEvent {
        void onEvent();
    }

    @FunctionalInterface
    public interface GameChange {
        void onGameChange(Game game);
    }

    @FunctionalInterface
    public interface GameUpdate {
        void onGameUpdate(Game game);
    }
}
