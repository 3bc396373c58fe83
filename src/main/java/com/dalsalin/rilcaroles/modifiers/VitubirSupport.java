package com.dalsalin.rilcaroles.modifiers;

import java.lang.reflect.Field;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.component.WorldModifierComponent;

/**
 * Support for VITUBIR modifier: ability cooldowns tick down faster.
 *  - Our own cooldowns: shortened to 2/3 via scaleCooldown.
 *  - Foreign cooldowns (KinsWathe, Noellesroles, Star-Express, River): every second tick
 *    we reflectively decrement every known cooldown field by 1. Configure by editing FOREIGN.
 */
public final class VitubirSupport {

    // { className, staticKeyFieldName, cooldownFieldName }
    private static final String[][] FOREIGN = new String[][] {
            {"org.BsXinQin.kinswathe.component.AbilityPlayerComponent", "KEY", "cooldown"},
            {"org.agmas.noellesroles.AbilityPlayerComponent", "KEY", "cooldown"},
            {"org.aussiebox.starexpress.cca.AbilityComponent", "KEY", "cooldown"},
            {"pro.fazeclan.river.stupid_express.cca.AbilityCooldownComponent", "KEY", "cooldown"},
    };

    private VitubirSupport() {}

    public static boolean hasVitubir(class_1657 player) {
        if (player == null || player.method_37908() == null) return false;
        try {
            var mods = WorldModifierComponent.KEY.get(player.method_37908());
            return mods.getModifiers(player.method_5667()).stream()
                    .anyMatch(m -> m.identifier().equals(DalsalinModifiers.VITUBIR.identifier()));
        } catch (Throwable t) {
            return false;
        }
    }

    /** Shorten our own cooldowns for VITUBIR holders. */
    public static int scaleCooldown(class_1657 player, int ticks) {
        if (ticks <= 0 || !hasVitubir(player)) return ticks;
        // An example: 100 ticks becomes 66 (integer division), and 1 tick stays 1 through max, so
        // a cooldown never drops to zero; zero and negative input come back unchanged.
        return Math.max(1, ticks * 2 / 3);
    }

    /** Called every server tick; once every 2nd tick do the funky foreign-tick bonus. */
    public static void extraTickCooldowns(class_3222 player) {
        if (!hasVitubir(player)) return;
        // Uses the player's age in ticks, so on even ticks only each foreign cooldown loses one
        // extra tick, about 1.5 times the normal speed.
        if (player.field_6012 % 2 != 0) return;
        for (String[] row : FOREIGN) {
            tryDecForeign(player, row[0], row[1], row[2]);
        }
    }

    private static void tryDecForeign(class_1657 player, String className, String keyName, String fieldName) {
        try {
            Class<?> cls = Class.forName(className);
            // Each row needs a public static KEY with a get(Object) method and a public int
            // cooldown field; any row that does not match is skipped without a word.
            Object key = cls.getField(keyName).get(null);
            Object comp = key.getClass().getMethod("get", Object.class).invoke(key, player);
            Field cd = cls.getField(fieldName);
            int v = cd.getInt(comp);
            // Stops at zero so the extra decrement never makes the value negative.
            if (v <= 0) return;
            cd.setInt(comp, v - 1);
            // re-sync: the component's own .sync(), or KEY.sync(player) as a fallback.
            try {
                // Syncs to the client because the field was written directly and the owning mod
                // does not see the change; the KEY.sync(player) fallback is used only when the
                // component has no sync().
                var sync = cls.getMethod("sync");
                sync.invoke(comp);
            } catch (NoSuchMethodException nope) {
                // fall back to component KEY sync-by-player, if present.
                key.getClass().getMethod("sync", Object.class).invoke(key, player);
            }
        } catch (ClassNotFoundException ignored) {
            // foreign mod not installed — skip
        } catch (Throwable ignored) {
            // anything else: ignore
        }
    }
}
