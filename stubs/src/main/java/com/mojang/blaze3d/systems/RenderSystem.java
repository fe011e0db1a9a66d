// Stand-in for Minecraft's RenderSystem, for builds and tests without the game: no rendering.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void runAsFancy(Runnable action) {
        action.run();
    }
}
