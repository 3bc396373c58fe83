/*
 * Gives a body-double player one escape from death by hooking the death-allow event. On the first
 * lethal event, the victim trades position and rotation with the nearest living innocent player.
 * The victim then has health reset, is silenced and has the component marked used, and the death
 * is cancelled. It can optionally show the victim a hint naming the attacker, or sometimes a
 * random other player. Returning true lets the death proceed; false cancels it.
 */
package com.dalsalin.rilcaroles.roles;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.BodyDoubleComponent;
import com.dalsalin.rilcaroles.component.SilencedComponent;
import com.dalsalin.rilcaroles.config.DalsalinConfig;

import dev.doctor4t.wathe.api.event.AllowPlayerDeath;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.game.GameFunctions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class BodyDoubleHandler {

    public static void register() {

        AllowPlayerDeath.EVENT.register(BodyDoubleHandler::onDeath);
    }

    private static boolean onDeath(class_1657 victim, class_1657 killer, class_2960 deathReason) {

        // Only server-side players are handled; anything else dies normally.
        if (!(victim instanceof class_3222 victimSp)) return true;

        GameWorldComponent game = GameWorldComponent.KEY.get(victim.method_37908());
        if (!game.isRole(victim, DalsalinRolesList.BODYDOUBLE)) return true;

        BodyDoubleComponent comp = DalsalinRolesComponents.BODY_DOUBLE.get(victim);
        // One use per component; later lethal events go through.
        if (comp.isUsed()) {
            DalsalinRoles.LOGGER.info("[BodyDouble] already used, allow death");
            return true;
        }

        class_3222 nearest = null;
        double best = Double.MAX_VALUE;
        // Picks the innocent, alive, survival player with the lowest method_5858 value to the
        // victim; on a tie the earlier player in the list stays.
        for (class_3222 p : victimSp.method_5682().method_3760().method_14571()) {

            if (p.method_5667().equals(victim.method_5667())) continue;
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;

            if (!game.isInnocent(p)) continue;

            double d = p.method_5858(victim);
            if (d < best) { best = d; nearest = p; }
        }

        // With no candidate the victim dies and the one use is not spent.
        if (nearest == null) {
            DalsalinRoles.LOGGER.info("[BodyDouble] no nearest innocent, allow death");
            return true;
        }

        // Both positions and rotations are captured before any teleport, because after the first
        // move the victim's position would already be B's spot.
        class_243 posA = victim.method_19538();
        float yawA = victim.method_36454(), pitchA = victim.method_36455();
        class_243 posB = nearest.method_19538();
        float yawB = nearest.method_36454(), pitchB = nearest.method_36455();

        victimSp.field_13987.method_14363(posB.field_1352, posB.field_1351, posB.field_1350, yawB, pitchB);

        nearest.field_13987.method_14363(posA.field_1352, posA.field_1351, posA.field_1350, yawA, pitchA);

        victimSp.method_6033(victimSp.method_6063());

        SilencedComponent silenced = DalsalinRolesComponents.SILENCED.get(victimSp);
        silenced.setSilenced(true);

        // Marked only after a successful swap, so a failed search leaves the ability available.
        comp.markUsed();

        DalsalinRoles.LOGGER.info("[BodyDouble] swapped {} <-> {}",
                victim.method_5477().getString(), nearest.method_5477().getString());

        // Needs both the config flag and a known killer; environmental deaths get no hint.
        if (DalsalinConfig.SHOW_ATTACKER_HINT && killer != null) {
            String name = killer.method_5477().getString();

            // sometimes name a random other player instead of the real attacker
            if (victim.method_59922().method_43057() < 0.30f) {
                List<class_3222> others = new ArrayList<>();
                for (class_3222 p : victimSp.method_5682().method_3760().method_14571()) {
                    if (!p.method_5667().equals(killer.method_5667()) && !p.method_5667().equals(victim.method_5667()))
                        others.add(p);
                }
                if (!others.isEmpty())
                    name = others.get(victim.method_59922().method_43048(others.size())).method_5477().getString();
            }
            victim.method_7353(class_2561.method_43470("Кто-то пытался тебя убить... Кажется, это был " + name), false);
        }

        // Cancels this death, since the swap already happened.
        return false;
    }
}
