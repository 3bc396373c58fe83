// Stand-in for NbtElement (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_2520 {
}
