/*
 * Plays a cat sound at each living, survival MEOW holder whenever onAnyoneKilled is called, and
 * only on the server side. It scans every online player and checks each one's modifiers in the
 * victim's world component by UUID. Each sound plays at that holder's position.
 */
package com.dalsalin.rilcaroles.modifiers;

import dev.doctor4t.wathe.game.GameFunctions;

import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.agmas.harpymodloader.component.WorldModifierComponent;

/**
 * MEOW: plays a meow sound at every living MEOW holder whenever anyone dies.
 */
public class MeowHandler {

    public static void register() {
    }

    public static void onAnyoneKilled(class_1657 victim) {
        if (victim.method_37908().method_8608()) return;
        if (!(victim.method_37908() instanceof class_3218 world)) return;
        var mods = WorldModifierComponent.KEY.get(world);
        for (class_3222 p : world.method_8503().method_3760().method_14571()) {
            if (!GameFunctions.isPlayerAliveAndSurvival(p)) continue;
            boolean hasMeow = mods.getModifiers(p.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.MEOW.identifier()));
            if (!hasMeow) continue;
            // A null player sends the sound to all nearby clients; pitch is 0.9 plus a random
            // float in [0, 1) times 0.2, so it falls between 0.9 and 1.1.
            world.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                    class_3417.field_15051, class_3419.field_15248,
                    1.0F, 0.9F + world.field_9229.method_43057() * 0.2F);
        }
    }
}
