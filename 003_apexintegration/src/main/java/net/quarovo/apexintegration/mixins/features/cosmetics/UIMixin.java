package net.quarovo.apexintegration.mixins.features.cosmetics;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_811;
import net.minecraft.class_8113;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.mixins.accessors.DisplayAccessor;
import net.quarovo.apexintegration.mixins.accessors.DisplayEntityAccessor;
import net.quarovo.apexintegration.mixins.accessors.WalkAnimStateAccessor;
import net.quarovo.apexintegration.modules.cosmetics.CosmeticUI;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;
import net.quarovo.apexintegration.modules.options.UserOptions;
import net.quarovo.apexintegration.utils.FontUtils;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin responsible for rendering the cosmetic preview panel inside container screens.
 * It injects into the background rendering method (method_2389) to draw the player model,
 * equipped items, and labels when the appropriate conditions are met.
 */
@Mixin(class_476.class)
public abstract class UIMixin extends class_465<class_1707>{

    // Simple counter for generating unique fake entity IDs for client-side preview entities
    private static final AtomicInteger NEXT_FAKE_ID =
            new AtomicInteger(-1000);

    /**
     * Needed only to compile against the superclass constructor. The work happens in the injected
     * method below.
     */
    public UIMixin(class_1707 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    /**
     * Injects at the tail of the background rendering method to draw the cosmetic preview.
     *
     * @param guiGraphics   The GUI graphics context
     * @param partialTicks  Partial tick for interpolation
     * @param mouseX        Current mouse X position
     * @param mouseY        Current mouse Y position
     * @param ci            Callback info
     */
    @Inject(method = "method_2389", at = @At("TAIL"))
    public void apexintegration$renderBg(class_332 guiGraphics, float partialTicks, int mouseX, int mouseY, CallbackInfo ci) {

        // Abort if cosmetic preview mode is not active
        if (!CosmeticState.shouldShowCosmeticPreview()) return;

        // Check if this is the dedicated cosmetic menu screen
        boolean isCosmeticMenu = CosmeticState.isCosmeticMenu(this.method_25440().getString());

        // Get the local player instance
        class_1657 player = class_310.method_1551().field_1724;
        // This returns before any inventory slot is swapped, so there is nothing to restore on
        // this path.
        if (player == null) return;

        // Temporary storage for original player slots (will be restored after rendering)
        class_1799 defaultHatSlot = null;
        // These three stay null outside the cosmetic menu. The restore step at the end treats null
        // as "nothing was swapped".
        class_1799 defaultBodySlot = null;
        class_1799 defaultHeldSlot = null;

        // Get the player's inventory model for temporary slot overrides
        class_1661 playerInventory = player.method_31548();

        // Read current preview items from the cosmetic slots
        class_1799 hatSlot = CosmeticState.hatSlot.getContents().getItem(this.field_2797);
        // The same three stacks feed the model override, the body preview entity and the label
        // rows below.
        class_1799 bodySlot = CosmeticState.bodySlot.getContents().getItem(this.field_2797);
        class_1799 heldSlot = CosmeticState.heldItemSlot.getContents().getItem(this.field_2797);

        // If in the dedicated cosmetic menu, temporarily override the player's actual armor/held slots
        // so the real player model shows the previewed cosmetics
        if (isCosmeticMenu) {

            // Apply color effects to items
            CosmeticState.applyColor(hatSlot);
            // Colour is applied only in the cosmetic menu, and before the stacks go into the
            // inventory. Elsewhere the rows and preview show the stacks as read.
            CosmeticState.applyColor(bodySlot);
            CosmeticState.applyColor(heldSlot);

            // Save and replace hat slot
            defaultHatSlot = playerInventory.field_7548.get(3);
            // Indices 3 and 2 must match the restore lines near the end. Each saved stack goes
            // back at the index it came from.
            playerInventory.field_7548.set(3, hatSlot);

            // Save and replace body/chest slot
            defaultBodySlot = playerInventory.field_7548.get(2);
            playerInventory.field_7548.set(2, bodySlot);

            // Save and replace held item
            defaultHeldSlot = playerInventory.field_7544.getFirst();
            // getFirst() and set(0) refer to the same element of field_7544.
            playerInventory.field_7544.set(0, heldSlot);
        }

        // ────────────────────────────────────────────────────────────────────────────
        // Handle the body item 3D preview entity
        // ────────────────────────────────────────────────────────────────────────────

        if (CosmeticState.bodyPreview == null) {

            // Create a brand-new preview entity (display entity with no real server backing)
            CosmeticState.bodyPreview = new class_8113.class_8122(class_1299.field_42456, // Entity type: item display
                    class_310.method_1551().field_1687 // Current client world
                );

            // Set the item display context
            CosmeticState.bodyPreview.method_5841().method_12778(
                    DisplayEntityAccessor.getDATA_ITEM_DISPLAY_ID(),
                    class_811.field_4316.method_48961()
                );

            // Shift the item upward by 1.25 blocks
            CosmeticState.bodyPreview.method_5841().method_12778(
                    DisplayAccessor.getDATA_TRANSLATION_ID(),
                    new Vector3f(0.0f, 1.25f, 0.0f)
                );

            // These tracked values are set only when the entity is created. Later frames only swap
            // the item, so a change here shows only after bodyPreview is reset to null.
            CosmeticState.bodyPreview.method_5841().method_12778(
                    DisplayAccessor.getDATA_SCALE_ID(),
                    new Vector3f(0.625f)
            );

            CosmeticState.bodyPreview.method_5841().method_12778(
                    DisplayAccessor.getDATA_POS_ROT_INTERPOLATION_DURATION_ID(),
                    1  // 1 tick smooth transition
                );

            // Give it a random UUID so the client can track this fake entity
            CosmeticState.bodyPreview.method_5826(UUID.randomUUID());

            // Assign a unique negative entity ID (client-only entities should not use real server IDs)
            CosmeticState.bodyPreview.method_5838(NEXT_FAKE_ID.getAndDecrement());

            // Add it to the client level so it can be rendered like a normal entity
            class_310.method_1551().field_1687.method_53875(CosmeticState.bodyPreview);

            // Place it 20 blocks above the player
            CosmeticState.bodyPreview.method_33574(player.method_19538().method_1031(0, 20.0, 0));

            if (UserOptions.getMisc().isDebugMode()) {
                ServerIntegrationMod.getLogger().info(
                        "[SAMPLECRAFT] Created new cosmetic bodywear entity: id={}, level={}",
                        CosmeticState.bodyPreview.method_5628(),
                        class_310.method_1551().field_1687.method_27983().method_29177().toString()
                    );
            }
        }

        // This runs every frame, so the preview entity always carries the current body slot stack.
        CosmeticState.bodyPreview.method_48897(bodySlot);

        // ────────────────────────────────────────────────────────────────────────────
        // Freeze player animation during cosmetic preview rendering
        // ────────────────────────────────────────────────────────────────────────────

        // Access private fields of the player's walk animation state (via Accessor mixin)
        WalkAnimStateAccessor walkAnim = (WalkAnimStateAccessor) player.field_42108;

        // Save current animation values so we can restore them after rendering
        float animPos      = walkAnim.getPosition();     // position in walk cycle
        float animSpeed    = walkAnim.getSpeed();        // current movement speed
        float animSpeedOld = walkAnim.getSpeedOld();     // previous tick speed (for interpolation)
        // All four values are restored right after the render call. Any field zeroed here needs a
        // matching save and restore.
        float attackAnim   = player.field_6251;       // swing/attack animation progress

        // Temporarily freeze all dynamic animation inputs → results in a still preview pose
        walkAnim.setPosition(0.0f);      // freeze walk cycle position
        walkAnim.setSpeed(0.0f);         // stop movement-based swaying
        walkAnim.setSpeedOld(0.0f);      // no interpolation from previous frame
        player.field_6251 = 0.0f;    // cancel any ongoing attack swing

        // ────────────────────────────────────────────────────────────────────────────
        // Render the 3D player preview
        // ────────────────────────────────────────────────────────────────────────────

        int size = (int) Math.ceil((double) this.field_2779 / 3);

        // The model height is a third of field_2779, rounded up; for 166 that is ceil(55.33) = 56.
        // x is a quarter of the width left over; for 480 and 176 it is (480 - 176) / 4 = 76.
        int x = (this.field_22789 - this.field_2792)/4;
        // The model's anchor sits `size` below the vertical middle; for height 270 and size 56
        // that is 135 + 56 = 191.
        int y = (this.field_22790 / 2) + size;

        // Renders a gui inventory entity with custom transformation
        CosmeticUI.renderPlayerInInventory(guiGraphics, x, y, size, player, CosmeticState.bodyPreview);

        // ────────────────────────────────────────────────────────────────────────────
        // Restore the original player animation/state we saved earlier
        // This undoes the freezing so the player in the world moves normally again
        // ────────────────────────────────────────────────────────────────────────────
        walkAnim.setPosition(animPos);
        walkAnim.setSpeed(animSpeed);
        walkAnim.setSpeedOld(animSpeedOld);
        player.field_6251 = attackAnim;

        // Restore original equipment slots only if we overrode them earlier (cosmetic menu only)
        if (defaultHatSlot != null) playerInventory.field_7548.set(3, defaultHatSlot);
        // Restoring happens before the rows are drawn. The rows use the local stacks, not the
        // inventory, so they are unaffected by this order.
        if (defaultBodySlot != null) playerInventory.field_7548.set(2, defaultBodySlot);
        if (defaultHeldSlot != null) playerInventory.field_7544.set(0, defaultHeldSlot);

        // Label rows below the preview, one per cosmetic slot
        int itemPos = x + size/2 - 18;
        // The rows start 8 px below the model anchor.
        y += 8;
        // Alpha 0x60 is 96/255, about 38% opaque.
        int backgroundColor = 0x60000000; // Semi-transparent black

        // Render the Hat row
        guiGraphics.method_25294(x - size/2 - 2, y, x + size/2 + 2, y + 19, backgroundColor);
        // The box is size + 4 wide and centred on x, and it is 19 px tall. With the 23 px step
        // between rows this leaves a 4 px gap.
        guiGraphics.method_27535(this.field_22793, FontUtils.TOOLTIP_HAT, x - size/2 + 4, y + 6, 0xFFFFFFFF);
        // The item's right edge lands 4 px inside the box: for size 56, itemPos = x + 10, so the
        // 16 px item ends at x + 26 and the box at x + 30. The last argument differs per row
        // because y moves by 23.
        guiGraphics.method_51423(field_22787.field_1724, hatSlot, itemPos, y + 2,(x + (y * this.field_2792)));

        // Render the Body row
        y+= 23;
        // Same layout as the hat row, 23 px lower.
        guiGraphics.method_25294(x - size/2 - 2, y, x + size/2 + 2, y + 19, backgroundColor);
        guiGraphics.method_27535(this.field_22793, FontUtils.TOOLTIP_BODY, x - size/2 + 4, y + 6, 0xFFFFFFFF);
        guiGraphics.method_51423(field_22787.field_1724, bodySlot, itemPos, y + 2,(x + (y * this.field_2792)));

        // Render the Held row
        y+= 23;
        guiGraphics.method_25294(x - size/2 - 2, y, x + size/2 + 2, y + 19, backgroundColor);
        guiGraphics.method_27535(this.field_22793, FontUtils.TOOLTIP_HELD, x - size/2 + 4, y + 6, 0xFFFFFFFF);
        guiGraphics.method_51423(field_22787.field_1724, heldSlot, itemPos, y + 2,(x + (y * this.field_2792)));
    }

    private void checkInspect() {

    }
}
