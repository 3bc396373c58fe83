/*
 * While InterferenceJam.isActive is true, each server tick removes class_1802.field_8407 and
 * WatheItems.LETTER from every player in game mode class_1934.field_9216. The items are cleared
 * from each inventory slot, from the method_6079 stack and from field_7512's cursor stack.
 */
package com.dalsalin.rilcaroles.roles;

import dev.doctor4t.wathe.index.WatheItems;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_3222;

public final class InterferencePaperClear {
    private InterferencePaperClear() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!InterferenceJam.isActive(server)) {
                return;
            }
            for (class_3222 player : server.method_3760().method_14571()) {
                // Players in any other game mode keep their items. isActive is checked once per
                // tick, before this loop.
                if (player.field_13974.method_14257() != class_1934.field_9216) continue;
                clearForbidden(player);
            }
        });
    }

    private static void clearForbidden(class_3222 player) {
        class_1799 off;
        int i = 0;
        while (i < player.method_31548().method_5439()) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Matching slots are overwritten with class_1799.field_8037 rather than removed, so
            // the index walk still covers every slot.
            if (!stack.method_7960() && (stack.method_31574(class_1802.field_8407) || stack.method_31574(WatheItems.LETTER))) {
                player.method_31548().method_5447(i, class_1799.field_8037);
            }
            ++i;
        }
        if ((off = player.method_6079()).method_31574(class_1802.field_8407) || off.method_31574(WatheItems.LETTER)) {
            player.method_6122(class_1268.field_5810, class_1799.field_8037);
        }
        // The cursor stack is checked too, so an item held there during the tick is also cleared.
        class_1799 cursor = player.field_7512.method_34255();
        if (!cursor.method_7960() && (cursor.method_31574(class_1802.field_8407) || cursor.method_31574(WatheItems.LETTER))) {
            player.field_7512.method_34254(class_1799.field_8037);
        }
    }
}
