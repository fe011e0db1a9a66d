/*
 * The WailaPlugin annotation lets Jade find this class, which attaches FormattedNpcNameProvider to
 * client tooltips for Cobblemon NPCEntity only.
 */
package net.quarovo.apexintegration.modules.jade;

import com.cobblemon.mod.common.entity.npc.NPCEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadePlugin implements IWailaPlugin {

    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(new FormattedNpcNameProvider(), NPCEntity.class);
    }
}
