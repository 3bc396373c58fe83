// Stand-in for SkinTextures (Minecraft), which no registry here serves.
package net.minecraft;

public record class_8685(class_2960 comp_1626, String comp_1911, class_2960 comp_1627, class_2960 comp_1628, class_7920 comp_1629, boolean comp_1630) {
    public enum class_7920 {
        hostWide
    }
}
