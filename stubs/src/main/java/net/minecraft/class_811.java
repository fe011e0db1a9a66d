// Stand-in for Minecraft's class_811 (ModelTransformationMode), for builds and tests without the game.
package net.minecraft;

public enum class_811 {
    field_4316(5); // head

    private final byte index;

    class_811(int index) {
        this.index = (byte) index;
    }

    public byte method_48961() {
        return index;
    }
}
