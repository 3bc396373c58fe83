/*
 * Implements the Hermit's push. tryUse charges HERMIT_COST, starts the "hermit" cooldown and
 * activates the HermitPushComponent for HERMIT_PUSH_TICKS. tickPush, when called for the hermit
 * while that component is active, pushes other players within HERMIT_RADIUS away from the hermit's
 * position.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.HermitPushComponent;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class HermitAbility {
    public static void tryUse(class_3222 user) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!game.isRole(user, DalsalinRolesList.HERMIT)) {
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) {
            return;
        }
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("hermit")) {
            return;
        }
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(user);
        if (shop.balance < AbilityHandler.HERMIT_COST) {
            return;
        }
        // Money is taken only after every check passes, so a rejected use leaves balance and
        // cooldown unchanged.
        shop.balance -= AbilityHandler.HERMIT_COST;
        shop.sync();
        ability.setCooldown("hermit", AbilityHandler.HERMIT_COOLDOWN);
        HermitPushComponent push = DalsalinRolesComponents.HERMIT_PUSH.get(user);
        push.activate(AbilityHandler.HERMIT_PUSH_TICKS);
    }

    /**
     * tickPush checks neither role nor life itself; the only gate is isActive on the hermit's
     * component.
     */
    public static void tickPush(class_3222 hermit) {
        HermitPushComponent push = DalsalinRolesComponents.HERMIT_PUSH.get(hermit);
        if (!push.isActive()) {
            return;
        }
        class_243 center = hermit.method_19538();
        class_238 box = new class_238(center.field_1352, center.field_1351, center.field_1350, center.field_1352, center.field_1351, center.field_1350);
        box = box.method_1014(AbilityHandler.HERMIT_RADIUS);
        for (class_1657 p : hermit.method_37908().method_8390(class_1657.class, box, e -> true)) {
            if (!(p instanceof class_3222 target)) continue;
            // Only other living players in survival or adventure mode are pushed
            if (target.method_5667().equals(hermit.method_5667()) || !GameFunctions.isPlayerAliveAndSurvival(target) || target.field_13974.method_14257() != class_1934.field_9216 && target.field_13974.method_14257() != class_1934.field_9215) continue;
            class_243 dir = target.method_19538().method_1020(center);
            // A player almost exactly at the hermit's spot gives a near-zero offset with no usable
            // direction, so a fixed +z direction is used instead.
            if (dir.method_1027() < 1.0E-4) {
                dir = new class_243(0.0, 0.0, 1.0);
            }
            // Only the x and z parts of the scaled offset reach method_5762, and the vertical
            // argument is always 0.12. For example, a target 2 blocks along +x gets (0.55, 0.12,
            // 0).
            dir = dir.method_1029().method_1021(0.55);
            target.method_5762(dir.field_1352, 0.12, dir.field_1350);
            target.field_6037 = true;
        }
    }
}
