/*
 * Pays passive income to Paranoid players. At the end of each server tick, for every world whose
 * GameWorldComponent is running, it asks GameConstants.PASSIVE_MONEY_TICKER for an amount from
 * method_8510. It then adds that amount to each living survival player whose role identifier
 * matches PARANOID.
 */
package com.dalsalin.rilcaroles.roles;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ParanoidIncome {
    private ParanoidIncome() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                int add;
                GameWorldComponent game;
                // A world whose component lookup throws is skipped, and the loop carries on with
                // the remaining worlds.
                try {
                    game = GameWorldComponent.KEY.get(world);
                } catch (Exception e) {
                    continue;
                }
                // A tick where the ticker gives zero or less pays nothing, so income arrives only
                // on ticks where it returns a positive amount.
                if (game == null || !game.isRunning() || (add = GameConstants.PASSIVE_MONEY_TICKER.apply(world.method_8510())) <= 0) continue;
                for (class_3222 player : world.method_18456()) {
                    Role role = game.getRole(player);
                    if (role == null || !role.identifier().equals(DalsalinRolesList.PARANOID.identifier()) || !GameFunctions.isPlayerAliveAndSurvival(player)) continue;
                    PlayerShopComponent shop = PlayerShopComponent.KEY.get(player);
                    shop.addToBalance(add);
                }
            }
        });
    }
}
