// Stand-in for SpawnGroup (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_1311 {
    field_17715
}
