/*
 * Lets a Pickpocket steal money by using another player. When the interaction passes the world,
 * hand, role and life checks, part of the target's balance moves to the thief and the "pickpocket"
 * cooldown starts. Once the thief's balance reaches PICKPOCKET_KILLER_THRESHOLD, the thief is
 * given the KILLER role and a fixed balance.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;

import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

public class PickpocketHandler {
    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            if (world.field_9236) {
                // field_5811 is returned for every case the handler ignores. field_5814 is
                // returned while the cooldown runs, and field_5812 after a steal.
                return class_1269.field_5811;
            }
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            if (!(player instanceof class_3222 thief)) {
                return class_1269.field_5811;
            }
            if (!(entity instanceof class_3222 target)) {
                return class_1269.field_5811;
            }
            GameWorldComponent game = GameWorldComponent.KEY.get(world);
            if (!game.isRole(thief, DalsalinRolesList.PICKPOCKET)) {
                return class_1269.field_5811;
            }
            if (!GameFunctions.isPlayerAliveAndSurvival(thief)) {
                return class_1269.field_5811;
            }
            if (!GameFunctions.isPlayerAliveAndSurvival(target)) {
                return class_1269.field_5811;
            }
            AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(thief);
            if (ability.hasCooldown("pickpocket")) {
                return class_1269.field_5814;
            }
            PlayerShopComponent targetShop = PlayerShopComponent.KEY.get(target);
            PlayerShopComponent thiefShop = PlayerShopComponent.KEY.get(thief);
            // Take half of the target's balance, at most 100
            int steal = Math.min(targetShop.balance / 2, AbilityHandler.PICKPOCKET_MAX_STEAL);
            if (steal > 0) {
                targetShop.balance -= steal;
                targetShop.sync();
                thiefShop.balance += steal;
                thiefShop.sync();
            }
            // The cooldown is set even when steal is 0.
            ability.setCooldown("pickpocket", AbilityHandler.PICKPOCKET_COOLDOWN);
            // Enough stolen money turns the pickpocket into a killer
            if (thiefShop.balance >= AbilityHandler.PICKPOCKET_KILLER_THRESHOLD) {
                game.addRole(thief, WatheRoles.KILLER);
                // The balance is overwritten rather than reduced, so any amount above
                // PICKPOCKET_KILLER_BALANCE is lost. The check runs on every use that gets past
                // the cooldown.
                thiefShop.balance = AbilityHandler.PICKPOCKET_KILLER_BALANCE;
                thiefShop.sync();
            }
            return class_1269.field_5812;
        });
    }
}
