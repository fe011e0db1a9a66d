/*
 * Deletes old cached server resource packs from the game directory's downloads folder when the
 * clearOldServerResourcePacks option is on. It gathers every regular file with a 40-hex-character
 * name from subfolders named as UUIDs and pools them across all folders. It keeps the three newest
 * by modification time, deletes the rest and removes any folder left empty. Each listing or
 * deletion failure is logged and skipped, so one bad entry doesn't stop the pass.
 */
package net.quarovo.apexintegration.utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.options.UserOptions;

public class ResourcePackCleaner {

    private static final Pattern SHA1 = Pattern.compile("^[a-fA-F0-9]{40}$");

    public static void cleanup() {
      if (!UserOptions.getMisc().clearOldServerResourcePacks()) return;

      Path downloads = FabricLoader.getInstance().getGameDir().resolve("downloads");
      if (!Files.exists(downloads) || !Files.isDirectory(downloads)) return;

      List<Path> allPacks = new ArrayList<>();

      try (Stream<Path> uuidDirs = Files.list(downloads)) {
        uuidDirs.filter(Files::isDirectory).forEach(uuidDir -> {
          String folderName = uuidDir.getFileName().toString();

          // Only consider folders named by a UUID
          try {
            // UUID.fromString throws on other names, and the early return skips only this folder,
            // since it sits inside forEach.
            UUID.fromString(folderName);
          } catch (Throwable e) {
            return;
          }

          try (Stream<Path> packs = Files.list(uuidDir)) {
            packs.filter(Files::isRegularFile)
              .filter(path -> SHA1.matcher(path.getFileName().toString()).matches())
              .forEach(allPacks::add);
          } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("[GGPLAYS] Failed to list packs in {}", uuidDir, e);
          }
        });
      } catch (Throwable e) {
        ServerIntegrationMod.getLogger().error("[GGPLAYS] Failed to list downloads directory", e);
        return;
      }

      // With three or fewer packs in total nothing would be deleted, so the sort and delete loop
      // are skipped.
      if (allPacks.size() <= 3) return;

      // Newest first; the three most recently modified packs are kept
      allPacks.sort(Comparator.comparingLong((Path path) -> {
        try {
          return Files.readAttributes(path, BasicFileAttributes.class).lastModifiedTime().toMillis();
        } catch (Throwable e) {
          // An unreadable timestamp counts as 0, so that pack sorts as oldest and is among the
          // first deleted.
          return 0L;
        }
      }).reversed());

      // This is everything after the three newest: with five packs, indices 3 and 4 are deleted.
      List<Path> toDelete = allPacks.subList(3, allPacks.size());
      for (Path path : toDelete) {
        try {
          Files.delete(path);
          ServerIntegrationMod.getLogger().info("[GGPLAYS] Deleted old cached resource pack {}", path.getFileName());

          Path parent = path.getParent();
          try (Stream<Path> s = Files.list(parent)) {
            if (s.findAny().isEmpty()) {
              Files.delete(parent);
              ServerIntegrationMod.getLogger().info("[GGPLAYS] Deleted empty cache directory {}", parent.getFileName());
            }
          }
        } catch (Throwable e) {
          ServerIntegrationMod.getLogger().error("[GGPLAYS] Failed to delete old cached resource pack {}", path, e);
        }
      }
    }
  }
