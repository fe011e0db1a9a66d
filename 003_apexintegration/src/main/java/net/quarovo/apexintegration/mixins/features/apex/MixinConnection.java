/*
 * Hooks the start of class_2535.method_10747, which receives a class_2561, to detect leaving the
 * network before the rest of that method runs. It acts only when the remote address is an
 * InetSocketAddress whose host name passes isNetworkAddress. This connection's listener
 * field_11652 must also be the same object the client returns from method_1562, so other
 * connections to that host don't fire it. It then resets NetworkState to MAIN_MENU and fires
 * QUIT_NETWORK.
 */
package net.quarovo.apexintegration.mixins.features.apex;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.quarovo.apexintegration.models.NetworkEvents;
import net.quarovo.apexintegration.models.state.Game;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.utils.ChatUtils;
import net.quarovo.apexintegration.utils.Utils;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public abstract class MixinConnection {
	@Shadow
	@Nullable
	private volatile class_2547 field_11652;

	@Shadow
	public abstract SocketAddress method_10755();

	@Inject(method = "method_10747(Lnet/minecraft/class_2561;)V", at = @At("HEAD"))
	private void disconnect(class_2561 component, CallbackInfo ci) {
		SocketAddress remoteAddress = this.method_10755();

		if (remoteAddress instanceof InetSocketAddress socketAddress) {
			// getHostName can perform a reverse name lookup when the address was created from a
			// literal IP, so the check compares whatever name that lookup yields.
			String hostName = socketAddress.getHostName();
			if (hostName == null)
				return;

			if (Utils.isNetworkAddress(hostName) &&
					field_11652 == class_310.method_1551().method_1562()) {
				ChatUtils.debug("Disconnected from Orbit Cobblemon");
				NetworkState.setGame(Game.MAIN_MENU);
				NetworkEvents.QUIT_NETWORK.invoker().onEvent();
			}
		}
	}
}
