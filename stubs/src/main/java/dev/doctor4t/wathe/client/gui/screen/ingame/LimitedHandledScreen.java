// Stand-in for LimitedHandledScreen (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client.gui.screen.ingame;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public abstract class LimitedHandledScreen<T extends class_1703> extends class_437 {
    public LimitedHandledScreen(T handler, class_1661 inventory, class_2561 title) {
        super(title);
    }

    /** Escape and the focused widget first; then the inventory key closes the screen. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) return true;
        if (hostClient.field_1690.hostInventoryKey.method_1417(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return false;
    }

    @Override
    public void method_25419() {
        super.method_25419();
    }
}
