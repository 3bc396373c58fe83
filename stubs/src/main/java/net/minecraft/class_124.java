// Stand-in for Formatting (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_124 {
    field_1051
}
