/*
 * Runs the INCEL rules on the server using per-player IncelComponent state: active, paired and
 * timed out. A tick listener on every world starts the countdown for idle holders. It also kills
 * holders whose countdown ran out before pairing. pair must succeed before the timeout to spare
 * the incel. It records the partner and, when another mod's LOVERS modifier can be reached by
 * reflection, grants that modifier to both players.
 */
package com.dalsalin.rilcaroles.modifiers;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.IncelComponent;

import dev.doctor4t.wathe.game.GameFunctions;

import java.lang.reflect.Field;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.modifiers.Modifier;

/**
 * Handle INCEL:
 *  - countdown of SELECT_TICKS to pick a partner
 *  - pair() links the incel with a target, granting a LOVERS modifier when available
 *  - if time runs out without a choice, the incel is killed
 */
public class IncelHandler {

    public static final int SELECT_TICKS = 600; // 30 seconds

    public static void register() {
        ServerTickEvents.END_WORLD_TICK.register(IncelHandler::tickWorld);
    }

    private static void tickWorld(class_3218 world) {
        for (class_3222 p : world.method_18456()) {
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;
            IncelComponent incel = DalsalinRolesComponents.INCEL.get(p);
            // Starts the countdown for a holder whose component is idle and unpaired, even if the
            // assignment listener did not; a paired holder is never restarted.
            if (hasModifier(p) && !incel.isActive() && !incel.isPaired()) {
                incel.beginAsIncel(SELECT_TICKS);
            }
            if (!incel.isActive()) continue;

            if (incel.isTimedOut() && !incel.isPaired()) {
                // Resetting before the kill leaves the component inactive; afterwards the dead
                // player is skipped by the alive check.
                incel.reset();
                p.method_7353(class_2561.method_43470("§cИнцел не выбрал партнёра вовремя."), false);
                GameFunctions.killPlayer(p, true, null);
            }
        }
    }

    /**
     * Pair Incel <-> target by attempting to grant "LOVERS"-equivalent modifier if available.
     * If the LOVERS modifier doesn't exist, still pair logically and notify both players.
     */
    public static void pair(class_3222 incelPlayer, UUID targetId) {
        IncelComponent comp = DalsalinRolesComponents.INCEL.get(incelPlayer);
        // Only a live, unpaired, unexpired countdown accepts a choice; any other call returns
        // without changes or messages.
        if (!comp.isActive() || comp.isPaired() || comp.isTimedOut()) return;

        class_3222 target = incelPlayer.method_5682().method_3760().method_14602(targetId);
        // The target must be online, alive in survival and not the incel; otherwise nothing is
        // recorded.
        if (target == null || !GameFunctions.isPlayerAliveAndSurvival(target)) return;
        if (target.method_5667().equals(incelPlayer.method_5667())) return;

        // The pair is recorded before trying LOVERS, so the incel stays paired even when that
        // lookup fails.
        comp.setPaired(targetId);

        if (tryAssignLovers(incelPlayer, target)) {
            incelPlayer.method_7353(class_2561.method_43470("§dВы выбрали любовника!"), false);
            target.method_7353(class_2561.method_43470("§dВас выбрали в пару (любовники)!"), false);
        } else {
            incelPlayer.method_7353(class_2561.method_43470("§dПара создана."), false);
            target.method_7353(class_2561.method_43470("§dВы стали парой Инцела."), false);
        }
    }

    private static boolean tryAssignLovers(class_3222 incelPlayer, class_3222 target) {
        try {
            // Looked up by name so this works without that mod; a missing class or field falls
            // into the catch and returns false.
            Class<?> se = Class.forName("pro.fazeclan.river.stupid_express.constants.SEModifiers");
            Field f = se.getField("LOVERS");
            var lovers = (Modifier) f.get(null);
            var mods = WorldModifierComponent.KEY.get(incelPlayer.method_37908());
            mods.addModifier(incelPlayer.method_5667(), lovers);
            mods.addModifier(target.method_5667(), lovers);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static boolean hasModifier(class_3222 p) {
        var mods = WorldModifierComponent.KEY.get(p.method_37908());
        // Matches by identifier, so any Modifier instance carrying the INCEL id counts.
        return mods.getModifiers(p.method_5667()).stream()
                .anyMatch(m -> m.identifier().equals(DalsalinModifiers.INCEL.identifier()));
    }
}
