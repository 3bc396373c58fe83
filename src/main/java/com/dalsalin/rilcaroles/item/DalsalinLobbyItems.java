/*
 * On each player reset event, a player who passes the level-2 check is given one Teleport All
 * Ready! item, unless some inventory slot already holds one, so repeated resets do not add a
 * second copy while one is held.
 */
package com.dalsalin.rilcaroles.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.agmas.harpymodloader.events.ResetPlayerEvent;

/**
 * Keeps operators supplied with Teleport All Ready! in the lobby.
 */
public class DalsalinLobbyItems {

    public static void register() {
        ResetPlayerEvent.EVENT.register(player -> {
            if (player.method_5687(2) && !holds(player)) player.method_7270(new class_1799(DalsalinItems.TELEPORT_ALL_READY));
        });
    }

    private static boolean holds(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(DalsalinItems.TELEPORT_ALL_READY)) return true;
        }
        return false;
    }
}
