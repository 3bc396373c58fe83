// Stand-in for DrawContext, which here records each draw call (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_332 {
    private final List<String> lines = new ArrayList<>();
    private float[] shaderColor = {1, 1, 1, 1};
    private String indent = "  ";

    public class_332(class_327 textRenderer) {
    }

    public int method_51421() {
        return class_310.WIDTH;
    }

    public int method_51443() {
        return class_310.HEIGHT;
    }

    private void record(String line) {
        boolean tinted = shaderColor[0] != 1 || shaderColor[1] != 1 || shaderColor[2] != 1 || shaderColor[3] != 1;
        lines.add(indent + line + (tinted ? String.format(Locale.ROOT, " tinted %.2f,%.2f,%.2f,%.2f", shaderColor[0], shaderColor[1], shaderColor[2], shaderColor[3]) : ""));
    }

    private static String rgb(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Nothing is drawn: each call only adds one text line to the recorded list.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_51740(class_1921 layer, int x1, int y1, int x2, int y2, int colorStart, int colorEnd, int z) {
        // Only the start colour is recorded; the end colour, layer and z are dropped, where
        // Minecraft blends from start to end.
        record(String.format("gradient %d,%d to %d,%d #%08X", x1, y1, x2, y2, colorStart));
    }

    public void method_52706(class_2960 texture, int x, int y, int width, int height) {
        record("texture " + texture + " at " + x + "," + y + " " + width + "x" + height);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item " + stack.method_7909() + " at " + x + "," + y);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        record("tooltip " + text.hostDescribe() + " at " + x + "," + y);
    }

    public void method_51434(class_327 textRenderer, List<class_2561> texts, int x, int y) {
        record("tooltip " + String.join(" / ", texts.stream().map(class_2561::hostDescribe).toList()) + " at " + x + "," + y);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        record("text \"" + text + "\" at " + x + "," + y + " " + rgb(color));
        return x + textRenderer.method_1727(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        record("text " + text.hostDescribe() + " at " + x + "," + y + " " + rgb(color));
        return x + textRenderer.method_27525(text);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        // Only kept to tag later recorded lines; Minecraft sets the render system's shader colour.
        shaderColor = new float[]{red, green, blue, alpha};
    }

    /** A player's head, as PlayerSkinDrawer draws it. */
    void hostHead(class_2960 texture, int x, int y, int size) {
        record("head " + texture + " at " + x + "," + y + " " + size + "px");
    }

    public void hostSection(String title) {
        lines.add(title);
        indent = "  ";
    }

    public void hostWidget(String header) {
        lines.add("  " + header);
        indent = "    ";
    }

    public class_4597 hostWorld() {
        return line -> lines.add("  " + line);
    }

    public List<String> hostLines() {
        return lines;
    }
}
