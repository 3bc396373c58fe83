// Stand-in for TextRenderer: 6 px a character, 9 px a line (Minecraft), which no registry here serves.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    public int method_44378(class_5348 text, int maxWidth) {
        return 9 * Math.max(1, (method_27525(text) + maxWidth - 1) / maxWidth);
    }
}
