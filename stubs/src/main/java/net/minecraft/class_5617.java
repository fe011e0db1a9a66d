// Stand-in for Minecraft's class_5617 (EntityRendererFactory), for builds and tests without the game.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    // What renderers are built with.
    class class_5618 {
        private final class_898 dispatcher;
        private final class_327 textRenderer;

        public class_5618(class_898 dispatcher, class_327 textRenderer) {
            this.dispatcher = dispatcher;
            this.textRenderer = textRenderer;
        }

        public class_898 method_32166() {
            return dispatcher;
        }

        public class_327 method_32171() {
            return textRenderer;
        }
    }
}
