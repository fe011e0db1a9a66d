// Stand-in for Jade's client plugin host: loads "jade" entrypoints, keeps their registrations, builds entity tooltips.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import snownee.jade.api.config.IPluginConfig;

public final class JadeClient implements IWailaClientRegistration {
    public record EntityComponent(IEntityComponentProvider provider, Class<? extends class_1297> entityClass) {}

    /** Every registerEntityComponent call, in order. */
    public static final List<EntityComponent> ENTITY_COMPONENTS = new ArrayList<>();
    public static final IPluginConfig CONFIG = new IPluginConfig() {};

    @Override
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends class_1297> entityClass) {
        ENTITY_COMPONENTS.add(new EntityComponent(provider, entityClass));
    }

    /** Registers the plugins named under the "jade" entrypoint of every fabric.mod.json, as Jade does on Fabric. */
    public static void loadPlugins() {
        ENTITY_COMPONENTS.clear();
        JadeClient registration = new JadeClient();
        FabricLoader.getInstance().getEntrypoints("jade", IWailaPlugin.class).forEach(p -> p.registerClient(registration));
    }

    /** The tooltip Jade shows for an entity: its own copy of the name as the object name line, then every matching provider's lines. */
    public static ITooltip tooltip(class_1297 entity) {
        ITooltip tooltip = new ITooltip();
        tooltip.add(entity.method_5476().method_27661(), JadeIds.CORE_OBJECT_NAME);
        EntityAccessor accessor = new EntityAccessor(entity);
        for (EntityComponent c : ENTITY_COMPONENTS)
            if (c.entityClass().isInstance(entity)) c.provider().appendTooltip(tooltip, accessor, CONFIG);
        return tooltip;
    }
}
