// Stand-in for SoundEvents (Minecraft), which no registry here serves.
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_15152 = entry("entity.generic.explode");
    public static final class_6880.class_6883<class_3414> field_14581 = entry("item.armor.equip_leather");
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_3414 field_15051 = of("entity.cat.ambient");
    // The exact event behind this name is not known here; it is named after the name itself.
    public static final class_3414 field_14689 = of("field_14689");

    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }

    private static class_6880.class_6883<class_3414> entry(String path) {
        class_3414 sound = of(path);
        return new class_6880.class_6883<>(sound.id, sound);
    }
}
