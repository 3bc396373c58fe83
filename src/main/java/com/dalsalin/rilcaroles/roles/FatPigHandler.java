/*
 * Registers an AllowPlayerDeath listener that spares a Fat Pig player who is obese and still has a
 * shield. For that player it returns false, sets health through method_6033 with method_6063,
 * plays a sound at the player's coordinates and consumes the shield.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.FatPigComponent;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FatPigHandler {
    public static void register() {
        AllowPlayerDeath.EVENT.register(FatPigHandler::onDeath);
    }

    /**
     * Returning true lets the death go ahead. Victims that are not class_3222, and players of any
     * other role, always get true.
     */
    private static boolean onDeath(class_1657 victim, class_1657 killer, class_2960 deathReason) {
        if (!(victim instanceof class_3222 sp)) {
            return true;
        }
        GameWorldComponent game = GameWorldComponent.KEY.get(victim.method_37908());
        if (!game.isRole(victim, DalsalinRolesList.FAT_PIG)) {
            return true;
        }
        FatPigComponent pig = DalsalinRolesComponents.FAT_PIG.get(victim);
        if (pig.isObese() && pig.hasShield()) {
            sp.method_6033(sp.method_6063());
            sp.method_37908().method_43128(null, sp.method_23317(), sp.method_23318(), sp.method_23321(), class_3417.field_14689, class_3419.field_15248, 1.0f, 1.0f);
            // The shield is consumed on each blocked death, so a later lethal hit is blocked only
            // if hasShield is true again.
            pig.consumeShield();
            return false;
        }
        return true;
    }
}
