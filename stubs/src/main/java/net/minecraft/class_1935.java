// Stand-in for ItemConvertible (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_1935 {
    class_1792 hostAsItem();
}
