// Stand-in for Screen (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 hostClient;
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void hostInit(class_310 client, int width, int height) {
        this.hostClient = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.field_1772;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25419() {
        hostClient.method_1507(null);
    }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    /** Every child, numbered from 1 for the console's hover and click. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < children.size(); i++) {
            class_364 child = children.get(i);
            context.hostWidget("[" + (i + 1) + "] " + (child instanceof class_339 w ? w.hostDescribe() : child.getClass().getSimpleName()));
            if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, whereas Screen first asks shouldCloseOnEsc, so a screen that
        // refuses stays open.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        // Tab and the arrow keys move no focus here, unlike in Screen.
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    @Override
    public boolean hostMouseClicked(double mouseX, double mouseY, int button) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.hostMouseClicked(mouseX, mouseY, button)) {
                if (focused != null) focused.hostSetFocused(false);
                focused = child;
                child.hostSetFocused(true);
                return true;
            }
        }
        return false;
    }

    public class_2561 hostTitle() {
        return title;
    }

    /** The middle of child n (from 1), where the console points the mouse. */
    public int[] hostCenterOf(int n) {
        class_339 widget = (class_339) children.get(n - 1);
        return new int[]{widget.method_46426() + widget.width / 2, widget.method_46427() + widget.height / 2};
    }
}
