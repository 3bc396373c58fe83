// Stand-in for InputUtil (Minecraft), which no registry here serves.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668, field_1672
    }
}
