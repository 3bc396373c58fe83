// Stand-in for GunShootPayload and its receiver (Wathe), which no registry here serves.
package dev.doctor4t.wathe.util;

import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheSounds;
import dev.doctor4t.wathe.index.tag.WatheItemTags;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** A shot from the gun in the main hand at the entity with this id. */
public record GunShootPayload(int target) implements class_8710 {
    public static final class_9154<GunShootPayload> ID = new class_9154<>(class_2960.method_60655("wathe", "gun_shoot"));
    public static final class_9139<class_9129, GunShootPayload> CODEC = class_9139.method_56434(class_9135.field_48550, GunShootPayload::target, GunShootPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static class Receiver implements ServerPlayNetworking.PlayPayloadHandler<GunShootPayload> {
        @Override
        public void receive(GunShootPayload payload, ServerPlayNetworking.Context context) {
            class_3222 player = context.player();
            class_1799 main = player.method_6047();
            if (!main.method_31573(WatheItemTags.GUNS) || player.method_7357().method_7904(main.method_7909())) return;
            player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(), WatheSounds.ITEM_REVOLVER_CLICK, class_3419.field_15248, 0.5f, 1f);
            if (player.method_51469().method_8469(payload.target()) instanceof class_1657 target
                    && target.method_5739(player) < 65.0 && GameFunctions.isPlayerAliveAndSurvival(target)) {
                GameFunctions.killPlayer(target, true, player, GameConstants.DeathReasons.GUN);
            }
            player.method_37908().method_43128(null, player.method_23317(), player.method_23320(), player.method_23321(), WatheSounds.ITEM_REVOLVER_SHOOT, class_3419.field_15248, 5f, 1f);
            if (!player.method_7337()) player.method_7357().method_7906(main.method_7909(), GameConstants.REVOLVER_COOLDOWN);
        }
    }
}
