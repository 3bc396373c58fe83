/*
 * Swaps the roles and modifier lists of two chosen players when a living SHOWMAN with no active
 * cooldown and enough balance asks for it. Every check runs before any state changes, so a
 * rejected request costs nothing; after that the cost is deducted, the cooldown set, the roles
 * exchanged in the GameWorldComponent and the modifier lists exchanged in the
 * WorldModifierComponent, with the shop and modifier components synced after their changes.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.modifiers.Modifier;

public class ShowmanAbility {

    /** Использовать способность Шоумена: поменять должности двух игроков местами */
    public static void use(class_3222 user, UUID idA, UUID idB) {
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!game.isRole(user, DalsalinRolesList.SHOWMAN)) return;
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) return;

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("showman")) return;

        // Стоимость 240
        PlayerShopComponent shop = PlayerShopComponent.KEY.get(user);
        if (shop.balance < AbilityHandler.SHOWMAN_COST) return;

        // Проверка существования целей
        class_3222 playerA = user.method_5682().method_3760().method_14602(idA);
        class_3222 playerB = user.method_5682().method_3760().method_14602(idB);
        if (playerA == null || playerB == null) return;
        if (!GameFunctions.isPlayerAliveAndSurvival(playerA) || !GameFunctions.isPlayerAliveAndSurvival(playerB)) return;
        // Rejects the same player chosen twice; the user may still be one of the two.
        if (playerA.method_5667().equals(playerB.method_5667())) return;

        // Списываем деньги и ставим cooldown
        shop.balance -= AbilityHandler.SHOWMAN_COST;
        shop.sync();
        ability.setCooldown("showman", AbilityHandler.SHOWMAN_COOLDOWN); // 4 минуты

        // Меняем должности местами
        Role roleA = game.getRole(playerA);
        Role roleB = game.getRole(playerB);

        game.addRole(playerA, roleB);
        game.addRole(playerB, roleA);

        // Меняем модификаторы — чтобы они тоже "переехали" со своими игроками
        WorldModifierComponent mods = WorldModifierComponent.KEY.get(user.method_37908());
        // Copies are taken first because clear empties the lists that getModifiers returns; for
        // example A with [x] and B with [y, z] end as A [y, z] and B [x].
        ArrayList<Modifier> modsA = new ArrayList<>(mods.getModifiers(playerA));
        ArrayList<Modifier> modsB = new ArrayList<>(mods.getModifiers(playerB));
        mods.getModifiers(playerA).clear();
        mods.getModifiers(playerB).clear();
        mods.getModifiers(playerA).addAll(modsB);
        mods.getModifiers(playerB).addAll(modsA);
        mods.sync();
    }
}
