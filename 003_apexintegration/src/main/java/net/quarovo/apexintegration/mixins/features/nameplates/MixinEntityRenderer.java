/*
 * Widens the check that class_897's method_3936 makes through method_3921: a true original result
 * stands, and otherwise the call also yields true for an entity that Utils.isSelf accepts while
 * the showOwnNametag option is on.
 */
package net.quarovo.apexintegration.mixins.features.nameplates;

import net.minecraft.class_1297;
import net.minecraft.class_897;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.Utils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_897.class)
public abstract class MixinEntityRenderer<T extends class_1297> {
	@Shadow
	protected abstract boolean method_3921(T entity);

	@Redirect(method = "method_3936", at=@At(value = "INVOKE", target = "Lnet/minecraft/class_897;method_3921(Lnet/minecraft/class_1297;)Z"))
	private boolean si$render(class_897<T> renderer, T entity) {
		if (method_3921(entity))
			return true;
		return UserOptions.getMisc().showOwnNametag() && Utils.isSelf(entity);
	}
}
