// Stand-in for Minecraft's class_500 (MultiplayerScreen), for builds and tests without the game: loads the server list once.
package net.minecraft;

public class class_500 extends class_437 {
    private final class_437 parent;
    private boolean field_3048; // initialized
    private class_1134.class_1136 field_3046; // LAN servers
    private class_1134.class_1135 field_3045; // LAN detector
    protected class_4267 field_3043; // list widget
    public class_641 field_3040; // server list

    public class_500(class_437 parent) {
        super(class_2561.method_43471("multiplayer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        if (field_3048) return;
        field_3048 = true;
        field_3040 = new class_641(field_22787);
        field_3040.method_2981();
        field_3046 = new class_1134.class_1136();
        field_3043 = new class_4267(this, field_22787, field_22789, field_22790 - 96, 32, 36);
        field_3043.method_20125(field_3040);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
