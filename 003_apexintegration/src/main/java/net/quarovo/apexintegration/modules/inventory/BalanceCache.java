/*
 * Keeps one shared, insertion-ordered map of balance lines that InventoryTab reads for its
 * balances tooltip. All three static methods synchronize on the class, so updates and reads don't
 * interleave.
 */
package net.quarovo.apexintegration.modules.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;

public class BalanceCache {

    private static final Map<String, class_2561> balances = new LinkedHashMap<>();

    public static synchronized void update(Map<String, class_2561> updated) {
        // putAll replaces the line for an existing key but keeps that key's first position. Keys
        // missing from updated stay until clear.
        balances.putAll(updated);
    }

    public static synchronized List<class_2561> getLines() {
        return new ArrayList<>(balances.values());
    }

    public static synchronized void clear() {
        balances.clear();
    }
}
