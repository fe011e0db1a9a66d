// Stand-in for Jade's IPluginConfig (plugin settings; none are used here), for builds and tests without the mod.
package snownee.jade.api.config;

public interface IPluginConfig {
}
