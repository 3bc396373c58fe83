package com.dalsalin.rilcaroles.modifiers;

import dev.doctor4t.wathe.game.GameFunctions;

import java.util.ArrayList;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.modifiers.Modifier;

public class CheapTrickHandler {

    public static void register() {
    }

    /**
     * Short Slowness I, refreshed while the player holds CHEAP_TRICK.
     */
    public static void applySlowness(class_3222 player) {
        // Lasts 40 ticks (2 seconds) with no particles, so it wears off about 2 seconds after the
        // holder stops being ticked or loses the modifier.
        player.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, false, true));
    }

    /**
     * Server tick handler for the Cheap Trick holder: reapply Slowness so it stays active.
     */
    public static void tick(class_3222 player) {
        // Dead or non-survival holders are skipped, so spectators never get the slow.
        if (!GameFunctions.isPlayerAliveAndSurvival(player)) return;
        if (!hasCheapTrick(player)) return;
        applySlowness(player);
    }

    public static boolean hasCheapTrick(class_1657 player) {
        try {
            // Any failure while reading modifiers counts as "does not hold it", so the tick and
            // kill hooks never throw.
            var mods = WorldModifierComponent.KEY.get(player.method_37908());
            return mods.getModifiers(player.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.CHEAP_TRICK.identifier()));
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Called from the death hook. If the victim holds Cheap Trick, transfer the modifier to the killer
     * (and stop applying Slowness to the victim).
     */
    public static void onKill(class_1657 victim, class_1657 killer) {
        // Both sides must be server players; a self-kill never moves the modifier.
        if (!(killer instanceof class_3222 killerSp)) return;
        if (!(victim instanceof class_3222)) return;
        if (victim.method_5667().equals(killer.method_5667())) return;
        if (!hasCheapTrick(victim)) return;

        var mods = WorldModifierComponent.KEY.get(victim.method_37908());
        ArrayList<Modifier> vList = mods.getModifiers(victim.method_5667());
        // The list from getModifiers is changed in place, and only sync() below sends the change
        // to clients.
        vList.removeIf(m -> m.identifier().equals(DalsalinModifiers.CHEAP_TRICK.identifier()));

        // Cleared at once, because the victim's last 2-second Slowness would otherwise outlast the
        // transfer.
        victim.method_6016(class_1294.field_5909);

        ArrayList<Modifier> kList = mods.getModifiers(killer.method_5667());
        // Checked first so a killer who already holds it never gets a second entry.
        boolean already = kList.stream().anyMatch(m -> m.identifier().equals(DalsalinModifiers.CHEAP_TRICK.identifier()));
        if (!already) {
            kList.add(DalsalinModifiers.CHEAP_TRICK);
        }
        mods.sync();

        applySlowness(killerSp);
    }
}
