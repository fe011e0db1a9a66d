/*
 * Client-side entry points for the exotic preview. The two packet handlers pass their work to the
 * client's execute, so the catalog update and the screen opening run on the client thread instead
 * of the network thread. isAvailable requires both the online state and a loaded catalog. open
 * shows the category list screen, and toast posts a toast built with the single shared TOAST_ID.
 */
package net.quarovo.apexintegration.modules.exoticpreview;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;
import net.quarovo.apexintegration.models.state.NetworkState;
import net.quarovo.apexintegration.packets.ExoticCatalogPacket;

@Environment(EnvType.CLIENT)
public class ExoticPreviewClient {
  private static final class_370.class_9037 TOAST_ID = new class_370.class_9037();

  private ExoticPreviewClient() {}

  public static void handleCatalog(ExoticCatalogPacket payload) {
    class_310 minecraft = class_310.method_1551();
    minecraft.execute(() -> ExoticCatalog.update(payload));
  }

  public static void handleOpen() {
    class_310 minecraft = class_310.method_1551();
    minecraft.execute(ExoticPreviewClient::open);
  }

  public static boolean isAvailable() {
    return NetworkState.isOnline() && ExoticCatalog.isLoaded();
  }

  public static void open() {
    class_310 minecraft = class_310.method_1551();
    // Nothing opens while field_1724 is null, so a delayed open request that arrives at that point
    // is dropped.
    if (minecraft.field_1724 == null) {
      return;
    }

    minecraft.method_1507(new ExoticCategoryListScreen());
  }

  public static void toast(class_2561 title, class_2561 description) {
    class_310 minecraft = class_310.method_1551();
    minecraft.method_1566().method_1999(class_370.method_29047(minecraft, TOAST_ID, title, description));
  }
}
