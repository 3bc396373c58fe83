// Stand-in for Style (Minecraft), which no registry here serves.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, false);
    final Integer color;
    final boolean obfuscated;

    class_2583(Integer color, boolean obfuscated) {
        this.color = color;
        this.obfuscated = obfuscated;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color == null ? null : color.rgb, obfuscated);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, obfuscated);
    }

    class_2583 withObfuscated() {
        return new class_2583(color, true);
    }

    /** What the console shows beside a text: its colour and whether it is obfuscated. */
    String describe() {
        String s = color == null ? "" : String.format(" #%06X", color & 0xFFFFFF);
        return obfuscated ? s + " (obfuscated)" : s;
    }
}
