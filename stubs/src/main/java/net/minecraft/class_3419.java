// Stand-in for SoundCategory (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_3419 {
    field_15248
}
