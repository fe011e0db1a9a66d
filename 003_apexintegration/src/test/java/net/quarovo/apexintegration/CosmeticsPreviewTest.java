/*
 * Tests the cosmetics preview state in CosmeticState, Cosmetic and CosmeticSlot on a client joined
 * to the network. Stacks are tagged through data keys under cosmeticsec: and placed in a chest
 * menu, so a CosmeticSlot can be checked against a live slot. CosmeticState fields such as
 * realChestItem and hoveredColor are static and are set directly. A test that needs the
 * disconnected state therefore disconnects first.
 */
package net.quarovo.apexintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_746;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.quarovo.apexintegration.modules.cosmetics.models.Cosmetic;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticSlot;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticState;
import net.quarovo.apexintegration.modules.cosmetics.models.CosmeticType;
import net.quarovo.apexintegration.utils.CooldownUtil;
import net.quarovo.apexintegration.utils.Utils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.GameClient;

class CosmeticsPreviewTest {
    @TempDir static Path dir;

    @BeforeAll
    static void start() {
        System.setProperty("fabric.gameDir", dir.toString());
        GameClient.start();
    }

    private static class_746 join() {
        GameClient.join("cobblemon.orbit.example:25565");
        return GameClient.client().field_1724;
    }

    // A stack with the given custom data entries (key, value, ...).
    private static class_1799 item(class_1792 item, String... data) {
        class_1799 stack = new class_1799(item);
        class_2487 nbt = new class_2487();
        for (int i = 0; i < data.length; i += 2) nbt.method_10582(data[i], data[i + 1]);
        // The data component is attached only when entries are given, so item(x) with no pairs
        // yields a stack without any cosmetic data.
        if (data.length > 0) stack.method_57379(class_9334.field_49628, nbt);
        return stack;
    }

    /**
     * Menu slot 0 shows chest index 0, which the tests rely on when they set the chest and then
     * read the slot.
     */
    private static class_1707 menu(class_746 player, class_1277 chest) {
        return new class_1707(1, player.method_31548(), chest, 1);
    }

    @Test
    void cosmeticHoveredOrPickedInTheCosmeticsMenuIsPreviewedOnThePlayer() {
        class_746 player = join();
        assertTrue(CosmeticState.isCosmeticMenu("COSMETICS"));
        assertTrue(CosmeticState.shouldShowCosmeticPreview());
        class_1799 hat = item(class_1802.field_8577, "cosmeticsec:type", "HEADWEAR");
        class_1277 chest = new class_1277(9);
        chest.method_5447(0, hat);
        class_1707 menu = menu(player, chest);
        class_1735 slot = menu.method_7611(0);

        // The HEADWEAR data resolves to the type whose Cosmetic is CosmeticState.hatSlot.
        Cosmetic hatSlot = CosmeticState.getCosmeticByType(CosmeticState.getType(hat));
        assertSame(CosmeticState.hatSlot, hatSlot);
        hatSlot.setOriginal(new CosmeticSlot(player.method_31548().field_7548.get(3)));
        hatSlot.hover = new CosmeticSlot(hat, slot);
        // With hover set and no preview, the contents are the hover slot, which still finds the
        // hat in menu slot 0.
        assertSame(hat, hatSlot.getContents().getItem(menu));
        hatSlot.hover = null;
        // A preview built from the slot alone reads its item from the menu and matches that same
        // slot.
        hatSlot.preview = new CosmeticSlot(slot);
        assertSame(hat, hatSlot.getContents().getItem(menu));
        assertTrue(hatSlot.preview.matchesSlot(slot));

        // Bodywear on the chest does not hide a real elytra; cosmetics are not equipped by use.
        class_1799 body = item(class_1802.field_8577, "cosmeticsec:type", "BODYWEAR");
        assertNotNull(CosmeticState.getType(body));
        CosmeticState.realChestItem = new class_1799(class_1802.field_8833);
        player.method_5673(class_1304.field_6174, body);
        // With elytra as the real chest item, reading the chest slot through the bypass gives the
        // elytra back instead of the worn bodywear.
        assertTrue(CosmeticState.bypassBodywearForElytraCheck(player.method_6118(class_1304.field_6174)).method_31574(class_1802.field_8833));

        // An off-hand cosmetic with a left-click sound, and an empty main hand, swings the off hand.
        player.method_5673(class_1304.field_6171, item(class_1802.field_8577, "cosmeticsec:left-click-sound", "ui.click"));
        // These checks set up the off-hand case: an empty main hand, no running left-click-sound
        // cooldown, and the sound key on the off-hand item.
        assertTrue(player.method_6047().method_7960());
        assertFalse(CooldownUtil.onCooldown("left-click-sound"));
        assertTrue(Utils.getNBT(player.method_6079(), "cosmeticsec:left-click-sound").isPresent());
    }

    @Test
    void contentsPreferPreviewThenHoverThenOriginal() {
        join();
        Cosmetic cosmetic = new Cosmetic(CosmeticType.HELD_ITEMS);
        // A new Cosmetic has no contents until one of its three slots is set.
        assertNull(cosmetic.getContents());
        // All three wrap the same empty stack, so assertSame below tells them apart by slot
        // object, not by item.
        CosmeticSlot original = new CosmeticSlot(class_1799.field_8037), hover = new CosmeticSlot(class_1799.field_8037),
                preview = new CosmeticSlot(class_1799.field_8037);
        cosmetic.setOriginal(original);
        assertSame(original, cosmetic.getContents());
        cosmetic.hover = hover;
        assertSame(hover, cosmetic.getContents());
        cosmetic.preview = preview;
        assertSame(preview, cosmetic.getContents());
    }

    @Test
    void cosmeticSlotUsesTheMenuItemOnlyWhileTheSameItemIsStillInThatSlot() {
        class_746 player = join();
        class_1799 stored = item(class_1802.field_8577, "cosmeticsec:type", "HEADWEAR");
        class_1277 chest = new class_1277(9);
        class_1707 menu = menu(player, chest);
        class_1735 slot = menu.method_7611(0);
        CosmeticSlot cosmetic = new CosmeticSlot(stored, slot);
        assertSame(stored, cosmetic.getItem(null));
        assertSame(stored, cosmetic.getItem(menu));
        // Against a menu, the stored stack is returned while the slot is empty or holds elytra,
        // and neither case counts as a match.
        assertFalse(cosmetic.matchesSlot(slot));
        chest.method_5447(0, new class_1799(class_1802.field_8833));
        assertSame(stored, cosmetic.getItem(menu));
        assertFalse(cosmetic.matchesSlot(slot));
        class_1799 live = new class_1799(class_1802.field_8577);
        chest.method_5447(0, live);
        // Plain leather in the slot matches the stored leather although only the stored one
        // carries the HEADWEAR data, so the live stack is returned.
        assertSame(live, cosmetic.getItem(menu));
        assertTrue(cosmetic.matchesSlot(slot));
        chest.method_5447(1, live);
        // The same live stack in slot 1 does not match, because this CosmeticSlot was made for
        // slot 0. A null slot does not match either, and neither does a CosmeticSlot made without
        // a slot.
        assertFalse(cosmetic.matchesSlot(menu.method_7611(1)));
        assertFalse(cosmetic.matchesSlot(null));
        assertFalse(new CosmeticSlot(stored).matchesSlot(slot));
        assertSame(stored, new CosmeticSlot(stored).getItem(menu));
        // A null stack counts as matching the empty stack.
        assertTrue(CosmeticState.itemsMatch(null, class_1799.field_8037));
    }

    @Test
    void elytraBypassOnlyForBodywearOverARealElytraOnTheNetwork() {
        // Type names in lowercase still resolve as bodywear and headwear.
        class_1799 body = item(class_1802.field_8577, "cosmeticsec:type", "bodywear");
        class_1799 hat = item(class_1802.field_8577, "cosmeticsec:type", "headwear");
        class_1799 elytra = new class_1799(class_1802.field_8833);
        CosmeticState.realChestItem = elytra;
        GameClient.disconnect();
        assertFalse(CosmeticState.shouldShowCosmeticPreview());
        // Off the network the bypass returns the bodywear itself.
        assertSame(body, CosmeticState.bypassBodywearForElytraCheck(body));
        join();
        // On the network it swaps bodywear for the real elytra, but not headwear, and not when the
        // real chest item is leather.
        assertSame(elytra, CosmeticState.bypassBodywearForElytraCheck(body));
        assertSame(hat, CosmeticState.bypassBodywearForElytraCheck(hat));
        CosmeticState.realChestItem = new class_1799(class_1802.field_8577);
        assertSame(body, CosmeticState.bypassBodywearForElytraCheck(body));
    }

    @Test
    void typeOffsetPreviewableAndUnlockedAreReadFromTheStack() {
        GameClient.disconnect();
        class_1799 stack = item(class_1802.field_8577, "cosmeticsec:type", "held items");
        // The stack gets one text line in the field_49632 component. It can be previewed only on
        // the network, and plain leather without that line or data cannot.
        stack.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("Click to \u1d07\u01eb\u1d1c\u026a\u1d18 \u1d04\u1d0fs\u1d0d\u1d07\u1d1b\u026a\u1d04"))));
        assertFalse(CosmeticState.canBePreviewed(stack));
        join();
        assertTrue(CosmeticState.canBePreviewed(stack));
        assertFalse(CosmeticState.canBePreviewed(new class_1799(class_1802.field_8577)));
        // The type name with a space, held items, maps to HELD_ITEMS, while an unknown name or no
        // data gives null.
        assertEquals(CosmeticType.HELD_ITEMS, CosmeticState.getType(stack));
        assertNull(CosmeticState.getType(item(class_1802.field_8577, "cosmeticsec:type", "cape")));
        assertNull(CosmeticState.getType(new class_1799(class_1802.field_8577)));
        // The offset defaults to 0 and otherwise reads the int stored under cosmeticsec:offset,
        // here 4.
        assertEquals(0, CosmeticState.getOffset(stack));
        stack.method_57824(class_9334.field_49628).method_10569("cosmeticsec:offset", 4);
        assertEquals(4, CosmeticState.getOffset(stack));
        // The stack counts as unlocked only once the text at field_49631 is set.
        assertFalse(CosmeticState.isUnlocked(stack));
        stack.method_57379(class_9334.field_49631, class_2561.method_43470("\uE480 Crown"));
        assertTrue(CosmeticState.isUnlocked(stack));
    }

    @Test
    void onlyDyeableModelsAreColouredAndTheHoveredColourIsApplied() {
        class_1799 leather = new class_1799(class_1802.field_8577);
        // On leather, a field_49637 value of 10002 counts as coloured and 10003 does not; elytra
        // is not coloured with 10001.
        leather.method_57379(class_9334.field_49637, new class_9280(10002));
        assertTrue(CosmeticState.isColoredItem(leather));
        leather.method_57379(class_9334.field_49637, new class_9280(10003));
        assertFalse(CosmeticState.isColoredItem(leather));
        class_1799 elytra = new class_1799(class_1802.field_8833);
        elytra.method_57379(class_9334.field_49637, new class_9280(10001));
        assertFalse(CosmeticState.isColoredItem(elytra));

        assertNull(CosmeticState.getColor(leather));
        CosmeticState.hoveredColor = null;
        // With no hovered colour, applyColor leaves the stack without a colour.
        assertNull(CosmeticState.getColor(CosmeticState.applyColor(leather)));
        CosmeticState.hoveredColor = 0x3366CC;
        // Once a colour is set, applyColor returns the same stack with that colour written on it.
        assertSame(leather, CosmeticState.applyColor(leather));
        assertEquals(0x3366CC, CosmeticState.getColor(leather));
        // Cleared again because hoveredColor is static and would otherwise carry into other tests.
        CosmeticState.hoveredColor = null;
    }
}
