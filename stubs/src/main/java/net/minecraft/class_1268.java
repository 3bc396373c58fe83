// Stand-in for Hand (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
