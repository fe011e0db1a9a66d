/*
 * Rewrites the resourcePacks line of the game's options.txt after a modpack version change, using
 * rules from ggplays_resourcepack_updates.json in the config directory. Each enabled pack name is
 * matched against the regex keys of the config's updates and swapped for the mapped name. Then
 * each name in additions is resolved the same way and appended once, and it is recorded in the
 * list from getAddedResourcePacks. getLatestVersion reads the static config field, so it works
 * only after updateResourcePacks has loaded it. The stored last version stays unchanged when the
 * config fails to load or is null, options.txt is missing, or the read or write fails, so the
 * check runs again on the next call.
 */
package net.quarovo.apexintegration.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.models.ResourcePackUpdateConfig;
import net.quarovo.apexintegration.modules.options.UserOptions;

public class ResourcePackUpdater {

    private static final Gson GSON = new Gson();
    /**
     * Set by either loop once the pack list differs from the file, and reset before options.txt is
     * scanned; it alone decides whether the file is written back.
     */
    private static boolean modified = false;
    /**
     * Last loaded config, shared with getLatestVersion, which dereferences it without a null
     * check.
     */
    private static ResourcePackUpdateConfig config = null;

    public static void updateResourcePacks() {
        if (!UserOptions.getMisc().autoUpdateResourcePacks())
            return;

        // Do not update if the modpack version has not changed, unless in debug mode
        String currentVersion = ServerIntegrationMod.MODPACK_VERSION;
        String lastVersion = UserOptions.getMisc().getLastModpackVersion();
        // A null stored version never equals the current one, so a first run always proceeds.
        if (currentVersion.equals(lastVersion) && !UserOptions.getMisc().isDebugMode())
            return;

        ServerIntegrationMod.getLogger().info("[APEX] Modpack update detected ({} -> {}), checking resource packs...", lastVersion, currentVersion);

        // Load config from file
        File configFile = FabricLoader.getInstance().getConfigDir().resolve("ggplays_resourcepack_updates.json").toFile();

        // A missing config still records the version, so the check is skipped until the modpack
        // version changes again.
        if (!configFile.exists()) {
            ServerIntegrationMod.getLogger().info("[APEX] Not updating resource pack as ggplays_resourcepack_updates.json doesn't exist");
            UserOptions.getMisc().setLastModpackVersion(currentVersion);
            UserOptions.save(false);
            return;
        }

        try {
            String configContent = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
            // Gson yields null for empty content, which the null check below turns into a silent
            // return.
            config = GSON.fromJson(configContent, ResourcePackUpdateConfig.class);
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("[APEX] Failed to load resource pack update config", e);
            // Returns before saving the version, so the next call tries again.
            return;
        }

        if (config == null) {
            return;
        }

        Path optionsPath = FabricLoader.getInstance().getGameDir().resolve("options.txt");
        if (!Files.exists(optionsPath)) {
            return;
        }

        modified = false;
        try {
            List<String> lines = Files.readAllLines(optionsPath, StandardCharsets.UTF_8);

            for (int i = 0; i < lines.size(); i++) {
                var line = lines.get(i);
                // Only the first line with this prefix is handled; every path through its body
                // ends the loop.
                if (!line.startsWith("resourcePacks:")) {
                    continue;
                }

                var packsJson = line.substring("resourcePacks:".length());
                // The text after the prefix is parsed as a JSON string array, e.g.
                // resourcePacks:["vanilla","file/Pack v2.zip"].
                var existingPacks = (List<String>) GSON.fromJson(packsJson, new TypeToken<List<String>>() {}.getType());

                // A null parse (such as a literal null value) leaves modified false, so nothing is
                // written but the version is still saved.
                if (existingPacks == null) {
                    break;
                }

                var alreadyAdded = UserOptions.getMisc().getAddedResourcePacks();
                // Rebuilt in the original order; the contains checks drop repeated names, but
                // dropping a duplicate alone does not set modified.
                var updatedPacks = new ArrayList<String>();

                // Update existing packs
                for (var originalPack : existingPacks) {
                    var originalPackName = String.valueOf(originalPack);
                    // For example, a rule "file/Pack v.*\\.zip" -> "file/Pack v3.zip" turns
                    // "file/Pack v2.zip" into v3 and keeps "file/Pack v3.zip" as it is.
                    var updatedPackName = getLatestVersion(originalPackName);

                    // No updates for this resource pack
                    if (updatedPackName == null) {
                        if (updatedPacks.contains(originalPackName))
                            continue;

                        updatedPacks.add(originalPackName);
                    } else { // See if we can update this pack
                        // This pack is already the latest version
                        if (originalPackName.equalsIgnoreCase(updatedPackName)) {
                            // Compared ignoring case, so a name differing only in case keeps its
                            // original spelling and counts as no change.
                            if (updatedPacks.contains(originalPackName))
                                continue;

                            updatedPacks.add(originalPackName);
                        } else {
                            // Replace this pack with its latest version
                            if (updatedPacks.contains(updatedPackName))
                                continue;

                            ServerIntegrationMod.getLogger().info("[APEX] Updating resource pack: {} -> {}", originalPackName, updatedPackName);
                            updatedPacks.add(updatedPackName);

                            modified = true;
                        }
                    }
                }

                // Add new packs
                for (var addition : config.additions) {
                    // Skip if this pack has been added before, so a user who removed it keeps it removed
                    if (alreadyAdded.contains(addition)) {
                        ServerIntegrationMod.getLogger().info("[APEX] Skipping resource pack addition as it's already been added at some point: {}", addition);
                        continue;
                    }

                    // The addition is recorded before the null check, so one that no rule matches
                    // is also never tried again.
                    var updatedPackName = getLatestVersion(addition);
                    alreadyAdded.add(addition); // Remember this addition so it is not re-added if the user removes it

                    // No update rule matches this addition
                    if (updatedPackName == null) {
                        ServerIntegrationMod.getLogger().error("[APEX] Failed to get the latest version of addition: {}", addition);
                        continue;
                    }

                    // Pack already exists in the list, so skip adding it
                    if (updatedPacks.contains(updatedPackName)) {
                        ServerIntegrationMod.getLogger().info("[APEX] Latest version of resource pack addition is already enabled, skipping: {}", updatedPackName);
                        continue;
                    }

                    ServerIntegrationMod.getLogger().info("[APEX] Adding new resource pack: {}", updatedPackName);
                    updatedPacks.add(updatedPackName);
                    modified = true;
                }

                // Only write file if there are changes
                if (!modified)
                    break;

                // Only this line is replaced; every other line is written back unchanged and in
                // order.
                lines.set(i, "resourcePacks:" + GSON.toJson(updatedPacks));
                break;
            }

            // Also false when no resourcePacks line exists, so the file is left as it is.
            if (modified) {
                Files.write(optionsPath, lines, StandardCharsets.UTF_8);
                ServerIntegrationMod.getLogger().info("[APEX] Successfully updated resource packs in options.txt");
            } else {
                ServerIntegrationMod.getLogger().info("[APEX] No resource pack changes needed in options.txt");
            }

            // Reached only when no exception was thrown, even if nothing was written.
            UserOptions.getMisc().setLastModpackVersion(currentVersion);
            UserOptions.save(false);
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("[APEX] Failed to update options.txt", e);
        }
    }

    /**
     * Returns the value of the first entry of config.updates, in its iteration order, whose key as
     * a regex matches the whole name (matches, not find), or null if none does. For example, a key
     * "file/Pack v.*\\.zip" matches "file/Pack v2.zip" but not "old file/Pack v2.zip". Patterns
     * are recompiled on every call; a key that fails to compile is logged and skipped.
     */
    private static String getLatestVersion(String originalPack) {
        for (var update : config.updates.entrySet()) {
            try {
                var pattern = java.util.regex.Pattern.compile(update.getKey());
                var matcher = pattern.matcher(originalPack);

                if (!matcher.matches()) {
                    continue;
                }

                // The mapped name is returned as it stands, so a name that already equals it is
                // returned unchanged.
                return update.getValue();
            } catch (Throwable e) {
                ServerIntegrationMod.getLogger().error("[APEX] Invalid regex pattern: {}", update.getKey(), e);
            }
        }

        return null;
    }
}
