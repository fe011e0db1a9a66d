package net.quarovo.apexintegration.modules.options;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.quarovo.apexintegration.FlavorConfig;
import net.quarovo.apexintegration.ServerIntegrationMod;
import net.quarovo.apexintegration.modules.discord.DiscordPresenceUpdator;
import net.quarovo.apexintegration.modules.options.categories.CosmeticsOptions;
import net.quarovo.apexintegration.modules.options.categories.DiscordOptions;
import net.quarovo.apexintegration.modules.options.categories.MiscOptions;
import net.quarovo.apexintegration.modules.options.saving.Ignore;

/**
 * The options store: one instance per category, kept together as JSON in the config dir. Fields
 * marked @Ignore are left out of the file.
 */
public class UserOptions {

    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes field) {
                    return field.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private static UserOptions instance = new UserOptions();

    // Gson builds through the no-argument constructor, so a category or field missing from the
    // file keeps its default.
    private MiscOptions misc = new MiscOptions();
    private CosmeticsOptions cosmetics = new CosmeticsOptions();
    private DiscordOptions discord = new DiscordOptions();

    private static Path getFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(FlavorConfig.OPTIONS_FILE);
    }

    /**
     * Reads the file, or writes the defaults when there is none. An unreadable file is logged and
     * the defaults are used without overwriting it.
     */
    public static void init() {
        Path file = getFile();
        if (!Files.exists(file)) {
            save(false);
            return;
        }

        try {
            UserOptions read = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), UserOptions.class);
            // An empty file reads as null and leaves the defaults.
            if (read != null) {
                instance = read;
            }
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("Failed to read " + FlavorConfig.OPTIONS_FILE, e);
        }
    }

    /**
     * Writes the file; with applyDiscord the Discord settings are handed on to the presence.
     */
    public static void save(boolean applyDiscord) {
        try {
            Path file = getFile();
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            ServerIntegrationMod.getLogger().error("Failed to save " + FlavorConfig.OPTIONS_FILE, e);
        }

        if (applyDiscord) {
            DiscordPresenceUpdator.updateFromConfig(getDiscord());
        }
    }

    /**
     * Builds a fresh config screen over the live settings; its save writes the file and applies
     * the Discord settings.
     */
    public static class_437 getScreen(class_437 parent) {
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470(FlavorConfig.MOD_NAME))
                .category(getMisc().getCategory())
                .category(getCosmetics().getCategory())
                .category(getDiscord().getCategory())
                .save(() -> save(true))
                .build()
                .generateScreen(parent);
    }

    public static MiscOptions getMisc() {
        return instance.misc;
    }

    public static CosmeticsOptions getCosmetics() {
        return instance.cosmetics;
    }

    public static DiscordOptions getDiscord() {
        return instance.discord;
    }
}
