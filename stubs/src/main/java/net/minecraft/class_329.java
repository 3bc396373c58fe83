// Stand-in for InGameHud (Minecraft), which no registry here serves.
package net.minecraft;

public class class_329 {
    /** The vanilla HUD: the hotbar's selected stack. */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_1799 held = class_310.method_1551().field_1724.method_6047();
        if (!held.method_7960()) context.method_51427(held, context.method_51421() / 2 - 8, context.method_51443() - 19);
    }

    public class_327 method_1756() {
        return class_310.method_1551().field_1772;
    }
}
