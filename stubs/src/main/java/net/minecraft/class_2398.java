// Stand-in for ParticleTypes (Minecraft), which no registry here serves.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11221 = of("explosion_emitter");
    public static final class_2394 field_11236 = of("explosion");
    public static final class_2394 field_17909 = of("flash");
    public static final class_2394 field_11207 = of("end_rod");

    private static class_2394 of(String path) {
        // Each effect carries no particle type here, only a printed id.
        return new class_2394() {
            @Override
            public String toString() {
                return "minecraft:" + path;
            }
        };
    }
}
