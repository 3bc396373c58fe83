// Stand-in for ActionResult (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811, field_5814
}
