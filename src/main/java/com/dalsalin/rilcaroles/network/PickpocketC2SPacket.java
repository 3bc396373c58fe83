/*
 * Handles a client's pickpocket request by stealing coins from another player on the server. The
 * receiver moves onto the server thread, resolves the target UUID to a player and calls handle.
 * handle runs validate first, then moves coins between the two shop components, starts the
 * cooldown and plays a sound. If the thief's balance reaches PICKPOCKET_KILLER_THRESHOLD, handle
 * also grants the thief the killer role.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.roles.AbilityHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PickpocketC2SPacket(UUID target) implements class_8710 {
    public static final class_8710.class_9154<PickpocketC2SPacket> ID = new class_8710.class_9154<>(DalsalinRoles.id("pickpocket"));
    /**
     * The wire format is the target UUID alone, and the reader must consume exactly what the
     * writer wrote.
     */
    public static final class_9139<class_9129, PickpocketC2SPacket> CODEC =
            class_9139.method_56438((packet, buf) -> buf.method_10797(packet.target()),
                    buf -> new PickpocketC2SPacket(buf.method_10790()));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Registers the payload type with its codec before the receiver, so incoming payloads under ID
     * can be decoded and dispatched.
     */
    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 thief = context.player();
            // Defers the work to the server thread, so player lookup, shop balances and cooldowns
            // are touched only there.
            context.server().execute(() -> {
                class_3222 target = context.server().method_3760().method_14602(payload.target());
                // An unknown or disconnected target ends the request silently, without starting a
                // cooldown.
                if (target == null) return;
                handle(thief, target);
            });
        });
    }

    private static void handle(class_3222 thief, class_3222 target) {
        if (!validate(thief, target)) return;

        PlayerShopComponent targetShop = PlayerShopComponent.KEY.get(target);
        PlayerShopComponent thiefShop = PlayerShopComponent.KEY.get(thief);
        // Takes half the target's balance, capped at PICKPOCKET_MAX_STEAL: a balance of 150 yields
        // 75, a balance of 300 yields 100; the target loses what the thief gains.
        int steal = Math.min(targetShop.balance / 2, AbilityHandler.PICKPOCKET_MAX_STEAL);
        // A target balance of 0 or 1 gives a steal of 0, so neither balance changes, but the
        // cooldown and sound still follow.
        if (steal > 0) {
            targetShop.balance -= steal;
            targetShop.sync();
            thiefShop.balance += steal;
            thiefShop.sync();
        }

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(thief);
        // The cooldown is set after validation passes, whether or not any coins moved.
        ability.setCooldown(AbilityHandler.PICKPOCKET, AbilityHandler.PICKPOCKET_COOLDOWN);

        thief.method_37908().method_43128(null, thief.method_23317(), thief.method_23318(), thief.method_23321(),
                class_3417.field_15197, class_3419.field_15248, 1.0f, 1.2f);

        // The threshold is checked after the steal: a thief at 380 who steals 100 reaches 480 ≥
        // 450, becomes a killer, and has the balance set to 150 rather than reduced.
        if (thiefShop.balance >= AbilityHandler.PICKPOCKET_KILLER_THRESHOLD) {
            GameWorldComponent game = GameWorldComponent.KEY.get(thief.method_37908());
            game.addRole(thief, WatheRoles.KILLER);
            thiefShop.balance = AbilityHandler.PICKPOCKET_KILLER_BALANCE;
            thiefShop.sync();
        }
    }

    /**
     * Returns false on the first failed check: null player, self-target, wrong role, either player
     * not alive in survival, active cooldown, or distance.
     */
    public static boolean validate(class_3222 thief, class_3222 target) {
        if (thief == null || target == null) return false;
        if (thief.method_5667().equals(target.method_5667())) return false;
        GameWorldComponent game = GameWorldComponent.KEY.get(thief.method_37908());
        // Matches the role either by isRole or by comparing identifiers, so a role object with the
        // PICKPOCKET identifier also passes.
        boolean roleOk = game.isRole(thief, DalsalinRolesList.PICKPOCKET) ||
                (game.getRole(thief) != null && game.getRole(thief).identifier().equals(DalsalinRolesList.PICKPOCKET.identifier()));
        if (!roleOk) return false;
        if (!GameFunctions.isPlayerAliveAndSurvival(thief)) return false;
        if (!GameFunctions.isPlayerAliveAndSurvival(target)) return false;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(thief);
        if (ability.hasCooldown(AbilityHandler.PICKPOCKET)) return false;

        // A value of exactly 4.5 still passes; anything above it rejects.
        if (thief.method_5739(target) > 4.5) return false;
        return true;
    }
}
