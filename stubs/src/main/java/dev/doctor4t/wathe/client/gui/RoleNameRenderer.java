// Stand-in for RoleNameRenderer (Wathe), which no registry here serves.
package dev.doctor4t.wathe.client.gui;

import dev.doctor4t.wathe.game.GameFunctions;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/** The name of the player the local player looks at, faded in over the ticks they keep looking. */
public class RoleNameRenderer {
    private static float nametagAlpha = 0f;
    private static class_2561 nametag = class_2561.method_43473();

    public static void hostTick(class_746 player) {
        nametagAlpha = lookedAt(player) != null ? Math.min(1f, nametagAlpha + 0.5f) : Math.max(0f, nametagAlpha - 0.5f);
    }

    public static void renderHud(class_327 renderer, class_746 player, class_332 context, class_9779 tickCounter) {
        class_1657 target = lookedAt(player);
        if (target == null || nametagAlpha <= 0f) return;
        nametag = target.method_5476();
        context.method_27535(renderer, nametag, (context.method_51421() - renderer.method_27525(nametag)) / 2, context.method_51443() / 2 + 10, 0xFFFFFF);
    }

    /** The nearest living player within 8 blocks in the middle of the local player's view. */
    private static class_1657 lookedAt(class_746 player) {
        class_243 eye = player.method_33571();
        class_243 look = player.method_5828(1f);
        class_1657 best = null;
        for (class_1657 other : player.method_37908().method_18456()) {
            if (other == player || !GameFunctions.isPlayerAliveAndSurvival(other)) continue;
            class_243 to = other.method_33571().method_1020(eye);
            if (to.method_1027() > 64 || to.method_1029().method_1026(look) < 0.95) continue;
            if (best == null || best.method_5858(player) > other.method_5858(player)) best = other;
        }
        return best;
    }
}
