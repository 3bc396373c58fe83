// Stand-in for Drawable (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
