// Stand-in for ShootMuzzleS2CPayload (Wathe), which no registry here serves.
package dev.doctor4t.wathe.util;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ShootMuzzleS2CPayload(String shooterUuid) implements class_8710 {
    public static final class_9154<ShootMuzzleS2CPayload> ID = new class_9154<>(class_2960.method_60655("wathe", "shoot_muzzle"));
    public static final class_9139<class_9129, ShootMuzzleS2CPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> buf.method_10814(payload.shooterUuid()), buf -> new ShootMuzzleS2CPayload(buf.method_19772()));

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
