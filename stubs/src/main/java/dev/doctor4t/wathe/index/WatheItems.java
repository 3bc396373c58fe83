// Stand-in for WatheItems (Wathe), which no registry here serves.
package dev.doctor4t.wathe.index;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class WatheItems {
    public static final class_1792 KNIFE = register("knife", 1);
    public static final class_1792 REVOLVER = register("revolver", 1);
    public static final class_1792 GRENADE = register("grenade", 1);
    public static final class_1792 POISON_VIAL = register("poison_vial", 1);
    public static final class_1792 SCORPION = register("scorpion", 1);
    public static final class_1792 FIRECRACKER = register("firecracker", 16);
    public static final class_1792 LOCKPICK = register("lockpick", 1);
    public static final class_1792 CROWBAR = register("crowbar", 1);
    public static final class_1792 BODY_BAG = register("body_bag", 1);
    public static final class_1792 PSYCHO_MODE = register("psycho_mode", 1);
    public static final class_1792 BLACKOUT = register("blackout", 1);
    public static final class_1792 NOTE = register("note", 16);
    public static final class_1792 LETTER = register("letter", 1);

    private static class_1792 register(String path, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("wathe", path), new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }
}
