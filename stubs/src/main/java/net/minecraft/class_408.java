// Stand-in for Minecraft's class_408 (ChatScreen), for builds and tests without the game: a chat field and its suggestor.
package net.minecraft;

public class class_408 extends class_437 {
    private final String initial;
    protected class_342 field_2382;
    class_4717 field_21616;

    public class_408(String text) {
        super(class_2561.method_43471("chat_screen.title"));
        this.initial = text;
    }

    @Override
    protected void method_25426() {
        field_2382 = new class_342(field_22793, 4, field_22790 - 12, field_22789 - 4, 12, class_2561.method_43471("chat.editBox"));
        field_2382.method_1880(256);
        field_2382.method_1852(initial);
        method_37063(field_2382);
        method_25395(field_2382);
        field_21616 = new class_4717(field_22787, this, field_2382);
    }
}
