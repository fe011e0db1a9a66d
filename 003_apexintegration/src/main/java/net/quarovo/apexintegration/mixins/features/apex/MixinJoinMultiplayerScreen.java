/*
 * Runs its own list setup at the head of class_500.method_25426, only while field_3048 is false
 * and the static flag is unset. It builds a class_641, calls method_2981, adds and sorts the
 * network entry, calls method_2987, starts LAN detection and builds the class_4267 widget.
 * field_3048 is set to true before the target method's own body runs.
 */
package net.quarovo.apexintegration.mixins.features.apex;

import java.util.List;

import net.minecraft.class_1134;
import net.minecraft.class_2561;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.quarovo.apexintegration.FlavorConfig;
import net.quarovo.apexintegration.ServerIntegrationMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Once per session, adds the network's server entry to the multiplayer
 * server list if it is missing and sorts it to the top.
 */
@Mixin(class_500.class)
public abstract class MixinJoinMultiplayerScreen extends class_437 {

    protected MixinJoinMultiplayerScreen(class_2561 message) {
        super(message);
    }

    @Shadow private boolean field_3048;
    @Shadow private class_1134.class_1136 field_3046;
    @Shadow private class_1134.class_1135 field_3045;
    @Shadow protected class_4267 field_3043;
    @Shadow public class_641 field_3040;

    /**
     * Static, so it outlives each screen instance; nothing here resets it, so the block runs at
     * most once per game run.
     */
    @Unique
    private static boolean sortedMultiplayerList = false;

    @Inject(at = @At("HEAD"), method = "method_25426")
    public void sortServers(CallbackInfo ci) {
        if (!this.field_3048 && !sortedMultiplayerList) {
            sortedMultiplayerList = true;
            this.field_3048 = true;
            this.field_3040 = new class_641(this.field_22787);

            // field_3749 is inspected only after method_2981, so swapping these steps changes what
            // the containment check sees.
            this.field_3040.method_2981();

            // Ensure the network's entry exists
            if (!si$containsIP(this.field_3040.field_3749, FlavorConfig.SERVER_DOMAIN)) {
                // The entry is appended at the end, and si$sort then moves it up because its
                // comparator reverses Boolean.compare: for the pair (x.other, new entry) it
                // returns compare(true, false) = 1, so the entry ending in SERVER_DOMAIN goes
                // first.
                this.field_3040.field_3749.add(new class_642(
                        FlavorConfig.SERVER_LIST_NAME,
                        FlavorConfig.SERVER_IP,
                        class_642.class_8678.field_45611));
            }

            // Move the network's entry to the top
            si$sort();

            this.field_3040.method_2987();
            this.field_3046 = new class_1134.class_1136();
            // A failure to construct or start the LAN detector is only logged, and the widget
            // below is still built.
            try {
                this.field_3045 = new class_1134.class_1135(this.field_3046);
                this.field_3045.start();
            } catch (Exception exception) {
                ServerIntegrationMod.getLogger().warn("[ORBIT] Unable to start LAN server detection: {}", exception.getMessage());
            }

            // The widget's fourth argument is field_22790 minus 96, e.g. 480 gives 384.
            this.field_3043 = new class_4267((class_500)(Object)this, this.field_22787, this.field_22789, this.field_22790 - 64 - 32, 32, 36);
            this.field_3043.method_20125(this.field_3040);
        }
    }

    /**
     * Sorts entries on the network's domain towards the front of the list.
     */
    @Unique
    private void si$sort() {
        // Entries ending with SERVER_DOMAIN come first. List.sort is stable, so the others keep
        // their order.
        this.field_3040.field_3749.sort((o1, o2) -> Boolean.compare(
                o2.field_3761.endsWith(FlavorConfig.SERVER_DOMAIN),
                o1.field_3761.endsWith(FlavorConfig.SERVER_DOMAIN)));
    }

    /**
     * Suffix match, case-sensitive: any address ending with ipEnd counts, so SERVER_IP itself
     * matches SERVER_DOMAIN, and an empty list returns false.
     */
    @Unique
    private boolean si$containsIP(List<class_642> list, String ipEnd) {
        for (class_642 serverData : list) {
            if (serverData.field_3761.endsWith(ipEnd)) {
                return true;
            }
        }

        return false;
    }
}
