// Stand-in for PlayerSkinDrawer (Minecraft), which no registry here serves.
package net.minecraft;

public class class_7532 {
    public static void method_44443(class_332 context, class_2960 texture, int x, int y, int size) {
        context.hostHead(texture, x, y, size);
    }
}
