// Stand-in for Jade's IWailaClientRegistration (client-side provider registry), for builds and tests without the mod.
package snownee.jade.api;

import net.minecraft.class_1297;

public interface IWailaClientRegistration {
    void registerEntityComponent(IEntityComponentProvider provider, Class<? extends class_1297> entityClass);
}
