// Stand-in for Items (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
    public static final class_1792 hostBread = register("bread", new class_1792(new class_1792.class_1793().hostFood(new class_4174(5))));

    /** Minecraft's own items are registered before any mod starts, as its bootstrap does. */
    public static void hostBootstrap() {
    }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
