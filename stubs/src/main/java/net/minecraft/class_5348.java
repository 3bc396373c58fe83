// Stand-in for StringVisitable (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_5348 {
    String getString();
}
