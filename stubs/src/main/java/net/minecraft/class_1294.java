// Stand-in for StatusEffects (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5925 = of("night_vision");

    /**
     * These effects are blank and go into no registry, unlike Minecraft's registered ones.
     */
    private static class_6880<class_1291> of(String path) {
        return new class_6880.class_6883<>(class_2960.method_60655("minecraft", path), new class_1291());
    }
}
