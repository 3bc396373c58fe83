package com.dalsalin.rilcaroles.modifiers;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.MalingererComponent;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;

public class MalingererHandler {

    public static void register() {
        AllowPlayerDeath.EVENT.register(MalingererHandler::onDeath);
    }

    /**
     * On death of a Malingerer player: once, revive them with full HP, blind them and mark them
     * silenced. Second death is allowed to pass through normally.
     */
    private static boolean onDeath(class_1657 victim, class_1657 killer, class_2960 deathReason) {
        // Returning true lets the death go ahead; only server players can be saved.
        if (!(victim instanceof class_3222 victimSp)) return true;

        var mods = WorldModifierComponent.KEY.get(victim.method_37908());
        boolean isMalingerer = mods.getModifiers(victim.method_5667()).stream()
                .anyMatch(m -> m.identifier().equals(DalsalinModifiers.MALINGERER.identifier()));
        if (!isMalingerer) return true;

        MalingererComponent mal = DalsalinRolesComponents.MALINGERER.get(victim);
        // The save is used once per assignment, and a new MALINGERER assignment clears it through
        // reset().
        if (mal.isUsed()) {
            DalsalinRoles.LOGGER.info("[Malingerer] already used, allow death");
            return true;
        }

        // First death: revive at full HP.
        victimSp.method_6033(victimSp.method_6063());
        // Long-lasting blindness (30 minutes).
        victimSp.method_6092(new class_1293(class_1294.field_5919, 20 * 60 * 30, 0, false, false, true));

        // Mark the player as silenced.
        var silence = DalsalinRolesComponents.SILENCED.get(victimSp);
        silence.setSilenced(true);
        // Marked after the save so that a later death in this life goes through.
        mal.markUsed();

        DalsalinRoles.LOGGER.info("[Malingerer] saved + silenced {}", victim.method_5477().getString());
        // Returning false cancels the death, which keeps the health and effects set above.
        return false; // cancel death event
    }
}
