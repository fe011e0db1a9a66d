// Stand-in for Jade's IWailaPlugin (a plugin's registration hooks), for builds and tests without the mod.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {}
}
