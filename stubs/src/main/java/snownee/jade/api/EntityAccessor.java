// Stand-in for Jade's EntityAccessor (the entity being looked at), for builds and tests without the mod.
package snownee.jade.api;

import net.minecraft.class_1297;

public record EntityAccessor(class_1297 getEntity) {
}
