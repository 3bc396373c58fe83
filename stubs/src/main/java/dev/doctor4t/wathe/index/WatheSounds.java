// Stand-in for WatheSounds (Wathe), which no registry here serves.
package dev.doctor4t.wathe.index;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class WatheSounds {
    public static final class_3414 ITEM_REVOLVER_CLICK = new class_3414(class_2960.method_60655("wathe", "item.revolver.click"));
    public static final class_3414 ITEM_REVOLVER_SHOOT = new class_3414(class_2960.method_60655("wathe", "item.revolver.shoot"));
}
