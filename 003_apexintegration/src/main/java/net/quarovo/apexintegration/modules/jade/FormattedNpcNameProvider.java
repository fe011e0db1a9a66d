/*
 * A Jade entity provider that replaces the core object name line with the entity's method_5476
 * name, but only when that name contains a section-sign code. Names without one keep Jade's
 * default line.
 */
package net.quarovo.apexintegration.modules.jade;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;

public class FormattedNpcNameProvider implements IEntityComponentProvider {

    /**
     * This id is how Jade identifies the provider; its namespace differs from the apex one used
     * elsewhere.
     */
    private static final class_2960 UID =
            class_2960.method_60655("ggplaysintegration", "formatted_npc_name");

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        class_2561 name = accessor.getEntity().method_5476();
        if (name == null) return;
        // Only replace names that carry legacy section-sign formatting codes
        if (name.getString().indexOf(0xA7) < 0) return;
        // replace swaps the existing name line instead of adding a second one.
        tooltip.replace(JadeIds.CORE_OBJECT_NAME, name);
    }

    public class_2960 getUid() {
        return UID;
    }
}
