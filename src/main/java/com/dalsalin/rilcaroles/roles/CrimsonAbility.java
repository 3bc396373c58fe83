/*
 * Runs the Crimson role's targeted ability. It checks role, life, the "crimson" cooldown, balance
 * and target, then takes AbilityHandler.CRIMSON_COST and starts the cooldown. Next it exchanges
 * the user's and target's values through method_14363. Last, it calls reduceCooldowns for each
 * living survival player near the target's starting point.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class CrimsonAbility {
    /**
     * Every check returns silently. An unknown targetId, a dead target or the user's own id also
     * returns before any cost or cooldown is applied.
     */
    public static void use(class_3222 user, UUID targetId) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!game.isRole(user, DalsalinRolesList.CRIMSON)) {
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) {
            return;
        }
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("crimson")) {
            return;
        }
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(user);
        if (shop.balance < AbilityHandler.CRIMSON_COST) {
            return;
        }
        class_3222 target = user.method_5682().method_3760().method_14602(targetId);
        if (target != null && GameFunctions.isPlayerAliveAndSurvival(target)) {
            if (target.method_5667().equals(user.method_5667())) {
                return;
            }
            shop.balance -= AbilityHandler.CRIMSON_COST;
            shop.sync();
            ability.setCooldown("crimson", AbilityHandler.CRIMSON_COOLDOWN);
            // Swap positions and rotations of the user and the target
            class_243 t = target.method_19538();
            // All six values are captured before either method_14363 call, so the second call
            // still gets the user's values from before the exchange.
            float targetYaw = target.method_36454();
            float targetPitch = target.method_36455();
            class_243 u = user.method_19538();
            float userYaw = user.method_36454();
            float userPitch = user.method_36455();
            user.field_13987.method_14363(t.field_1352, t.field_1351, t.field_1350, targetYaw, targetPitch);
            target.field_13987.method_14363(u.field_1352, u.field_1351, u.field_1350, userYaw, userPitch);

            // Players near the target's old position get their item cooldowns shortened
            class_238 box = new class_238(t.field_1352, t.field_1351, t.field_1350, t.field_1352, t.field_1351, t.field_1350);
            // The box is the single point t widened by 3.0. Because t was captured before the
            // exchange, the box marks where the target stood.
            box = box.method_1014(3.0);
            for (class_1657 p : user.method_37908().method_8390(class_1657.class, box, e -> true)) {
                if (p instanceof class_3222 sp && GameFunctions.isPlayerAliveAndSurvival(sp)) {
                    reduceCooldowns(sp);
                }
            }
        }
    }

    /**
     * Visits every slot index. Empty stacks and items for which mgr.method_7904 is false are
     * skipped, and the rest get method_7906(item, 1). An item held in several slots is handled
     * once per slot.
     */
    private static void reduceCooldowns(class_3222 player) {
        class_1661 inv = player.method_31548();
        class_1796 mgr = player.method_7357();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7960()) {
                continue;
            }
            class_1792 item = stack.method_7909();
            if (!mgr.method_7904(item)) {
                continue;
            }
            mgr.method_7906(item, 1);
        }
    }
}
