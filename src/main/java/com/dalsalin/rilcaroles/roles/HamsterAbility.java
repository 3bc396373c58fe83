/*
 * Counts Hamster presses and ends the round when addPress reports a win. tryPress checks role,
 * life, the "hamster" cooldown and isDone, then sets a PRESS_COOLDOWN cooldown, adds a press and
 * plays a sound. On a win it calls win, which records a custom winner, sets round end data,
 * messages every player and stops the game.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.AbilityComponent;
import com.dalsalin.rilcaroles.component.HamsterComponent;
import com.dalsalin.rilcaroles.component.DalsalinCustomWinnerComponent;

import dev.doctor4t.wathe.cca.GameRoundEndComponent;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class HamsterAbility {
    private HamsterAbility() {
    }

    public static final int PRESS_COOLDOWN = 4;

    public static void tryPress(class_3222 player) {
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        if (!game.isRole(player, DalsalinRolesList.HAMSTER)) {
            return;
        }
        if (!GameFunctions.isPlayerAliveAndSurvival(player)) {
            return;
        }
        AbilityComponent ability = DalsalinRolesComponents.ABILITY.get(player);
        if (ability.hasCooldown("hamster")) {
            return;
        }
        HamsterComponent ham = DalsalinRolesComponents.HAMSTER.get(player);
        if (ham.isDone()) {
            return;
        }
        // The cooldown is set on every accepted press, whether or not that press wins.
        ability.setCooldown("hamster", PRESS_COOLDOWN);
        boolean won = ham.addPress();
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15197, class_3419.field_15248, 0.4f, 1.4f);
        if (won) {
            win(player);
        }
    }

    private static void win(class_3222 hamster) {
        // The world components are read from a class_3218 world; for any other world, nothing is
        // recorded and the game is not stopped.
        if (!(hamster.method_37908() instanceof class_3218 world)) {
            return;
        }
        DalsalinCustomWinnerComponent custom = DalsalinCustomWinnerComponent.KEY.get(world);
        custom.setWinner("hamster", DalsalinRolesList.HAMSTER.color());
        GameRoundEndComponent round = GameRoundEndComponent.KEY.get(world);
        // Round end data gets every connected player and the KILLERS status. The custom winner set
        // just before it carries the "hamster" label and HAMSTER's color.
        round.setRoundEndData(world.method_8503().method_3760().method_14571(), GameFunctions.WinStatus.KILLERS);
        String name = hamster.method_5477().getString();
        for (class_3222 p : world.method_8503().method_3760().method_14571()) {
            p.method_7353(class_2561.method_43470("\u00a76\u0425\u043e\u043c\u044f\u043a \u00a7e" + name + "\u00a76 \u043d\u0430\u0436\u0430\u043b 1200 \u0440\u0430\u0437 \u0438 \u043f\u043e\u0431\u0435\u0434\u0438\u043b!"), false);
        }
        // stopGame runs only after the winner, the round end data and all messages are in place.
        GameFunctions.stopGame(world);
    }
}
