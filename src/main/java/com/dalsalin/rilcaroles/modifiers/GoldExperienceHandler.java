/*
 * Gives a GOLD_EXPERIENCE holder two short status effects each time onTaskDone is called for them.
 * The holder check reads the world's modifier component by UUID and treats any thrown error as not
 * holding the modifier.
 */
package com.dalsalin.rilcaroles.modifiers;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;

public class GoldExperienceHandler {

    public static void register() {
    }

    public static boolean hasGoldExperience(class_1657 player) {
        try {
            var mods = WorldModifierComponent.KEY.get(player.method_37908());
            return mods.getModifiers(player.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.GOLD_EXPERIENCE.identifier()));
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * On a task completion: two short status effects.
     */
    public static void onTaskDone(class_1657 player) {
        if (!(player instanceof class_3222 sp)) return;
        if (!hasGoldExperience(sp)) return;
        // At 20 ticks per second these last 4 and 7 seconds, both at amplifier 0, which is level
        // I.
        sp.method_6092(new class_1293(class_1294.field_5904, 80, 0, false, false, true));
        sp.method_6092(new class_1293(class_1294.field_5925, 140, 0, false, false, true));
    }
}
