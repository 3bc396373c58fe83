// Stand-in for ClickableWidget (Minecraft), which no registry here serves.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    public boolean field_22764 = true;
    private final int x;
    private final int y;
    protected final int width;
    protected final int height;
    protected final class_2561 message;
    private boolean hovered;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25367() {
        return hovered || focused;
    }

    public boolean hostFocused() {
        return focused;
    }

    @Override
    public void hostSetFocused(boolean focused) {
        this.focused = focused;
    }

    private boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = contains(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean hostMouseClicked(double mouseX, double mouseY, int button) {
        // Any button clicks and no sound plays here, where Minecraft's widget takes only the left
        // button, only while active, and plays a click sound.
        if (!field_22764 || !contains(mouseX, mouseY)) return false;
        hostOnClick();
        return true;
    }

    protected void hostOnClick() {
    }

    public String hostDescribe() {
        return getClass().getSimpleName() + " at " + x + "," + y + (field_22764 ? "" : " (hidden)");
    }
}
