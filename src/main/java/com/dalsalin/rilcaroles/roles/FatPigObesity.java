/*
 * Gives a Fat Pig player the obese flag by chance. tryApply draws a random float and sets the flag
 * on the player's FatPigComponent when the draw falls below the given chance. CHANCE_ON_EAT and
 * CHANCE_ON_TASK are the two preset chances.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.FatPigComponent;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class FatPigObesity {
    private FatPigObesity() {
    }

    public static final float CHANCE_ON_EAT = 0.03f;
    public static final float CHANCE_ON_TASK = 0.05f;

    public static void tryApply(class_3222 player, float chance) {
        GameWorldComponent game = GameWorldComponent.KEY.get(player.method_37908());
        // The role passes either through isRole or through a matching getRole identifier; a null
        // role fails.
        if (!game.isRole(player, DalsalinRolesList.FAT_PIG)) {
            Role role = game.getRole(player);
            if (role == null || !role.identifier().equals(DalsalinRolesList.FAT_PIG.identifier())) {
                return;
            }
        }
        FatPigComponent pig = DalsalinRolesComponents.FAT_PIG.get(player);
        if (pig.isObese()) {
            return;
        }
        if (!pig.canGetObesityAgain()) {
            return;
        }
        // With CHANCE_ON_EAT, a draw of 0.02 sets the flag and 0.04 does not. Players who are
        // already obese, or for whom canGetObesityAgain is false, return before any draw.
        if (player.method_59922().method_43057() < chance) {
            pig.setObese(true);
            player.method_7353(class_2561.method_43470("\u00a7e\u0422\u044b \u0447\u0443\u0432\u0441\u0442\u0432\u0443\u0435\u0448\u044c \u043e\u0436\u0438\u0440\u0435\u043d\u0438\u0435..."), true);
        }
    }
}
