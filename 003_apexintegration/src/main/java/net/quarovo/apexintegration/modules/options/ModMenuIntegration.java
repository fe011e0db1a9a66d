package net.quarovo.apexintegration.modules.options;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * This class implements the ModMenuApi to provide a custom configuration screen for the mod.
 * The configuration screen is accessible through the ModMenu mod list.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call goes through UserOptions.getScreen to build a fresh config screen.
        return UserOptions::getScreen;
    }
}
