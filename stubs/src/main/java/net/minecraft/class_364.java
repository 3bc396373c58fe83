// Stand-in for Element (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_364 {
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25400(char chr, int modifiers) {
        return false;
    }

    default boolean hostMouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    default void hostSetFocused(boolean focused) {
    }
}
