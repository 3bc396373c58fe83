// Stand-in for KeyBinding (Minecraft), which no registry here serves.
package net.minecraft;

public class class_304 {
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.type = type;
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return type == class_3675.class_307.field_1668 && keyCode == code;
    }

    public class_2561 method_16007() {
        if (type == class_3675.class_307.field_1672) return class_2561.method_43470(code == 1 ? "Right Button" : "Button " + (code + 1));
        // A keyboard key shows its code cast to a character here, not Minecraft's localized key
        // name.
        return class_2561.method_43470(String.valueOf((char) code));
    }

    public void hostSetPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public int hostCode() {
        return type == class_3675.class_307.field_1668 ? code : -1;
    }
}
