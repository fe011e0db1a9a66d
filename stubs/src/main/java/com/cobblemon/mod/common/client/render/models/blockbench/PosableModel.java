// Stand-in for Cobblemon's PosableModel (a posable pokemon model), for builds and tests without the mod. No rendering.
package com.cobblemon.mod.common.client.render.models.blockbench;

import java.util.Set;
import net.minecraft.class_243;
import net.minecraft.class_630;

public class PosableModel {
    private final class_630 rootPart;
    /** Aspects that have a texture of their own for this model. */
    public final Set<String> texturedAspects;
    public float profileScale = 1F;
    public class_243 profileTranslation = class_243.field_1353;

    public PosableModel(class_630 rootPart, Set<String> texturedAspects) {
        this.rootPart = rootPart;
        this.texturedAspects = Set.copyOf(texturedAspects);
    }

    public class_630 getRootPart() { return rootPart; }
    public float getProfileScale() { return profileScale; }
    public class_243 getProfileTranslation() { return profileTranslation; }

    /** Back to the rest pose; the stand-in has no animations. */
    public void setDefault() {}
}
