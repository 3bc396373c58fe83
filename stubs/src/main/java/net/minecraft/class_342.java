// Stand-in for TextFieldWidget (Minecraft), which no registry here serves.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private String suggestion;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public String method_1882() {
        return text;
    }

    public void method_1887(String suggestion) {
        this.suggestion = suggestion;
    }

    public void method_1862(boolean visible) {
        this.field_22764 = visible;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!field_22764 || !hostFocused()) return false;
        // Appends at the end with no length cap or character check, whereas TextFieldWidget
        // inserts at the cursor, keeps its maximum length and drops invalid characters.
        text += chr;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!field_22764 || !hostFocused() || keyCode != 259 || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + width, method_46427() + height, 0xFF000000);
        int end = context.method_51433(textRenderer, text, method_46426() + 4, method_46427() + 4, 0xE0E0E0, true);
        if (suggestion != null && !suggestion.isEmpty()) context.method_51433(textRenderer, suggestion, end, method_46427() + 4, 0x808080, true);
    }
}
