/*
 * Lets a living VEILER with no active cooldown and enough balance blind another living player:
 * once every check passes it deducts the cost, syncs the shop, starts the cooldown and activates
 * the target's VeilerBlindComponent for AbilityHandler.VEILER_DURATION ticks.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.VeilerBlindComponent;

import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.UUID;

import net.minecraft.class_3222;

public class VeilerAbility {

    /** Активация Затеняющего: ослепляет цель на 400 тиков */
    public static void use(class_3222 user, UUID targetId) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!game.isRole(user, DalsalinRolesList.VEILER)) return;
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) return;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("veiler")) return;

        // Стоимость 140, кд 3000 тиков
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(user);
        // Balance is checked before the target lookup, but nothing is deducted until the target
        // also passes.
        if (shop.balance < AbilityHandler.VEILER_COST) return;

        class_3222 target = user.method_5682().method_3760().method_14602(targetId);
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) return;
        if (target.method_5667().equals(user.method_5667())) return;

        shop.balance -= AbilityHandler.VEILER_COST;
        shop.sync();
        ability.setCooldown("veiler", AbilityHandler.VEILER_COOLDOWN);

        // Включаем ослепление цели на 400 тиков
        VeilerBlindComponent blind =
                DalsalinRolesComponents.VEILER_BLIND.get(target);
        // The blind state lives on the target's component, while cooldown and cost stay on the
        // user's.
        blind.activate(AbilityHandler.VEILER_DURATION);
    }
}
