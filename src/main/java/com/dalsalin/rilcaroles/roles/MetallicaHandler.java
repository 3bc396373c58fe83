/*
 * Tracks kills for the Metallica role and spends them on an area ability. onKill adds a kill to
 * the killer's MetallicaIronComponent. tryAbility runs once hasEnoughIron accepts the current
 * player count: it resets that counter, starts the "metallica" cooldown and multiplies the mood of
 * every living innocent within METALLICA_RADIUS by METALLICA_MOOD_FACTOR.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.MetallicaIronComponent;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerMoodComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class MetallicaHandler {
    public static void onKill(class_3222 killer) {
        // Calls where the world's field_9236 is true add no kill.
        if (killer.method_37908().field_9236) {
            return;
        }
        GameWorldComponent game = GameWorldComponent.KEY.get(killer.method_37908());
        if (!isMetallica(game, killer)) {
            return;
        }
        MetallicaIronComponent iron = DalsalinRolesComponents.METALLICA_IRON.get(killer);
        iron.addKill();
    }

    public static void tryAbility(class_3222 user) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!isMetallica(game, user)) {
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) {
            return;
        }
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("metallica")) {
            return;
        }
        // players comes from the server's player list, so the amount handed to hasEnoughIron
        // changes as players join or leave.
        int players = user.method_5682().method_3760().method_14574();
        MetallicaIronComponent iron = DalsalinRolesComponents.METALLICA_IRON.get(user);
        if (!iron.hasEnoughIron(players)) {
            return;
        }
        ability.setCooldown("metallica", AbilityHandler.METALLICA_COOLDOWN);
        // Iron is reset and the cooldown set before the loop, even when no player is in range.
        iron.reset();
        class_243 pos = user.method_19538();
        class_238 box = new class_238(pos.field_1352, pos.field_1351, pos.field_1350, pos.field_1352, pos.field_1351, pos.field_1350);
        box = box.method_1014(AbilityHandler.METALLICA_RADIUS);
        for (class_1657 p : user.method_37908().method_8390(class_1657.class, box, e -> true)) {
            if (!(p instanceof class_3222 sp)) continue;
            // The user too is affected when alive and game.isInnocent holds for them. Dead players
            // and non-innocents are skipped.
            if (!GameFunctions.isPlayerAliveAndSurvival(sp) || !game.isInnocent(sp)) continue;
            PlayerMoodComponent mood = PlayerMoodComponent.KEY.get(sp);
            mood.setMood(mood.getMood() * AbilityHandler.METALLICA_MOOD_FACTOR);
        }
    }

    /**
     * Matches by isRole or, failing that, by comparing the identifier of getRole's result; a null
     * role is no match.
     */
    private static boolean isMetallica(GameWorldComponent game, class_1657 player) {
        if (game.isRole(player, DalsalinRolesList.METALLICA)) {
            return true;
        }
        Role role = game.getRole(player);
        return role != null && role.identifier().equals(DalsalinRolesList.METALLICA.identifier());
    }
}
