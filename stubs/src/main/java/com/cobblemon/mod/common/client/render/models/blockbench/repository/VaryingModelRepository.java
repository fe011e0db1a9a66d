// Stand-in for Cobblemon's pokemon model repository, for builds and tests without the mod's assets.
package com.cobblemon.mod.common.client.render.models.blockbench.repository;

import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.client.render.models.blockbench.PosableModel;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;

public class VaryingModelRepository {
    public static final VaryingModelRepository INSTANCE = new VaryingModelRepository();

    /** Stand-in host entry: the models known per species; none are loaded otherwise. */
    public final Map<class_2960, PosableModel> models = new ConcurrentHashMap<>();

    public PosableModel getPoser(class_2960 species, FloatingState state) {
        PosableModel model = models.get(species);
        if (model == null) throw new IllegalStateException("No model loaded for " + species);
        return model;
    }

    /** The species texture, suffixed with each of the state's aspects the model has a texture for. */
    public class_2960 getTexture(class_2960 species, FloatingState state) {
        PosableModel model = getPoser(species, state);
        StringBuilder path = new StringBuilder("textures/pokemon/").append(species.method_12832());
        for (String aspect : new TreeSet<>(state.getCurrentAspects()))
            if (model.texturedAspects.contains(aspect)) path.append('_').append(aspect);
        return class_2960.method_60655(species.method_12836(), path.append(".png").toString());
    }
}
