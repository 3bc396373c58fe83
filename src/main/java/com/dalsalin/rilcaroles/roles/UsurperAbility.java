/*
 * Runs the USURPER ability in two stages. use checks role, life, cooldown, an existing pending
 * swap, balance and target, then charges the cost, sets the cooldown and records the target with a
 * delay in the UsurperPendingComponent. resolve, given the user and target id, re-checks both
 * players, gives the user the target's role, makes the target a WatheRoles.KILLER, sends every
 * living player a letter naming three candidates and kills living players near the user. Each
 * abort in use and resolve is logged through DalsalinRoles.LOGGER with its reason.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.UsurperPendingComponent;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.index.WatheItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class UsurperAbility {

    /** Активация Узурпатора: списывает 425$, ставит кулдаун и запускает
     *  пендинг на 13 сек против выбранной цели. */
    public static void use(class_3222 user, UUID targetId) {
        DalsalinRoles.LOGGER.info(
                "[Usurper] use from {} -> {}", user.method_5477().getString(), targetId);
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        if (!game.isRole(user, DalsalinRolesList.USURPER)) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: not USURPER");
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: user not alive");
            return;
        }

        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(user);
        if (ability.hasCooldown("usurper")) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: cooldown={}", ability.getCooldown("usurper"));
            return;
        }

        // A pending swap blocks a new one, so the stored target cannot be replaced while its delay
        // is running.
        UsurperPendingComponent pending = DalsalinRolesComponents.USURPER_PENDING.get(user);
        if (pending.isPending()) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: already pending");
            return;
        }

        PlayerShopComponent shop = PlayerShopComponent.KEY.get(user);
        if (shop.balance < AbilityHandler.USURPER_COST) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: money={} need={}", shop.balance, AbilityHandler.USURPER_COST);
            return;
        }

        class_3222 target = user.method_5682().method_3760().method_14602(targetId);
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: bad target");
            return;
        }
        if (target.method_5667().equals(user.method_5667())) {
            DalsalinRoles.LOGGER.info("[Usurper] abort: self");
            return;
        }

        // списываем деньги сразу, ставим CD
        shop.balance -= AbilityHandler.USURPER_COST;
        shop.sync();
        // CD 30с
        ability.setCooldown("usurper", AbilityHandler.USURPER_COOLDOWN);

        // стартуем пендинг 13с (260 тиков)
        pending.start(targetId, AbilityHandler.USURPER_DELAY);
        DalsalinRoles.LOGGER.info("[Usurper] pending started, 13s");
    }

    /** Если оба живы: обмен ролей, рассылка писем и взрыв в радиусе 6 блоков. */
    public static void resolve(class_3222 user, UUID targetId) {
        // Both players are looked up and checked again because either may have died or left during
        // the delay; nothing is refunded when this returns early.
        class_3222 target = user.method_5682().method_3760().method_14602(targetId);
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) {
            DalsalinRoles.LOGGER.info("[Usurper] resolve abort: target gone");
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(user)) {
            DalsalinRoles.LOGGER.info("[Usurper] resolve abort: user dead");
            return;
        }

        // ── обмен ролей ──
        GameWorldComponent game = GameWorldComponent.KEY.get(user.method_37908());
        // Read before either addRole call so the user receives the target's role rather than
        // KILLER.
        Role targetOldRole = game.getRole(target);
        // узурпатор получает роль цели
        game.addRole(user, targetOldRole);
        // цель становится убийцей
        game.addRole(target, WatheRoles.KILLER);

        // ── письма ──
        sendLetters(user, target);

        // ── взрыв ──
        explode(user);

        DalsalinRoles.LOGGER.info("[Usurper] resolve SUCCESS, new killer={}",
                target.method_5477().getString());
    }

    /**
     * Kills every living survival player within 6 blocks of the centre, except the centre player;
     * squared distance is compared with 6 * 6 = 36.
     */
    private static void explode(class_3222 center) {
        class_3218 world = center.method_51469();
        // The centre is fixed once; sound, particles and the distance test all use this point.
        double cx = center.method_23317(), cy = center.method_23318(), cz = center.method_23321();
        double radius = AbilityHandler.USURPER_EXPLOSION_RADIUS;

        // звук взрыва
        world.method_43128(null, cx, cy, cz, class_3417.field_15152.comp_349(), class_3419.field_15248, 4.0f, 1.0f);
        // частицы
        world.method_14199(class_2398.field_11221,
                cx, cy + 0.5, cz, 1, 0, 0, 0, 0);
        world.method_14199(class_2398.field_11236,
                cx, cy + 0.5, cz, 12, 1.5, 1, 1.5, 0.05);

        // The target is not exempt: if still within range of the usurper it dies along with
        // everyone else there.
        for (class_3222 p : world.method_8503().method_3760().method_14571()) {
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;
            if (p.method_5667().equals(center.method_5667())) continue;
            if (p.method_5649(cx, cy, cz) > radius * radius) continue;
            GameFunctions.killPlayer(p, true, null, GameConstants.DeathReasons.GENERIC);
        }
    }

    /** Рассылает каждому живому письмо с тремя никами в случайном порядке,
     *  один из которых — ник нового убийцы. */
    private static void sendLetters(class_3222 usurper, class_3222 newKiller) {
        // Collected before the explosion runs, so players about to be killed also get a letter;
        // the list includes the usurper and the new killer.
        List<class_3222> alive = new ArrayList<>();
        for (class_3222 p : usurper.method_5682().method_3760().method_14571()) {
            if (GameFunctions.isPlayerAliveAndSurvival(p)) alive.add(p);
        }
        // Fake names come from every other living player, the usurper included, after removing the
        // new killer and shuffling.
        List<class_3222> pool = new ArrayList<>(alive);
        pool.removeIf(p -> p.method_5667().equals(newKiller.method_5667()));
        Collections.shuffle(pool);

        String killerName = newKiller.method_5477().getString();
        // With fewer than two other living players the missing names become ???; for example, if
        // only the usurper and the new killer are alive, the names are the killer, the usurper and
        // ???.
        String fake1 = pool.size() > 0 ? pool.get(0).method_5477().getString() : "???";
        String fake2 = pool.size() > 1 ? pool.get(1).method_5477().getString() : "???";

        List<String> names = new ArrayList<>();
        names.add(killerName);
        names.add(fake1);
        names.add(fake2);
        // Shuffled once, so every recipient reads the names in the same order.
        Collections.shuffle(names);

        for (class_3222 p : alive) {
            // A fresh stack per recipient, carrying the three names as its content and the same
            // title.
            class_1799 letter = new class_1799(WatheItems.LETTER);
            List<class_2561> book = List.of(
                    class_2561.method_43470(names.get(0)),
                    class_2561.method_43470(names.get(1)),
                    class_2561.method_43470(names.get(2)));
            letter.method_57379(class_9334.field_49632, new class_9290(book));
            letter.method_57379(class_9334.field_49631, class_2561.method_43470("Письмо"));
            p.method_7270(letter);
        }
    }
}
