/*
 * Registers seven modifiers with the loader's registry as static constants, then init wires their
 * behaviour. An assignment listener runs per-modifier setup: head-slot items, a Malingerer
 * component reset, the Incel countdown and immediate Cheap Trick slowness. Init then calls each
 * handler's register. It also adds an end-of-world-tick listener that runs the VITUBIR cooldown
 * bonus and the Cheap Trick slowness refresh for each player in that world. Handlers find holders
 * by looking up the world's modifier component by player UUID and comparing identifiers.
 */
package com.dalsalin.rilcaroles.modifiers;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.component.MalingererComponent;
import com.dalsalin.rilcaroles.item.DalsalinItems;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.agmas.harpymodloader.Harpymodloader;
import org.agmas.harpymodloader.events.ModifierAssigned;
import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.agmas.harpymodloader.modifiers.Modifier;

public class DalsalinModifiers {

    /**
     * Each constant is registered when this class initializes, so touching any constant, including
     * from a handler, registers all of them first.
     */
    public static final Modifier MALINGERER = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("malingerer"), 0x1A1A1A, null, null, false, false));

    public static final Modifier INCEL = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("incel"), 0x6B4C9A, null, null, false, true));

    public static final Modifier MEOW = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("meow"), 0xFFB347, null, null, false, false));
    // Event trigger: plays a meow sound on death of anyone.

    public static final Modifier VITUBIR = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("vitubir"), 0x4ECDC4, null, null, false, false));
    // Foreign ability cooldowns lose an extra tick every second tick; own cooldowns are scaled.

    public static final Modifier CHEAP_TRICK = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("cheap_trick"), 0x8B4513, null, null, false, false));
    // When the holder is killed, the modifier moves to the killer. Slowness is refreshed while holding.

    public static final Modifier GOLD_EXPERIENCE = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("gold_expiriens"), 0xFFD700, null, null, false, false));
    // On task complete: short status effects.

    public static final Modifier CAT_GIRL = HMLModifiers.registerModifier(new Modifier(
            DalsalinRoles.id("cat_girl"), 0xFF69B4, null, null, false, false));
    // Gets cat ears in the head slot on assignment.

    public static void init() {
        // Stores a maximum of 1 for the incel id in the loader's per-modifier limit map, keyed by
        // the same id the INCEL constant uses.
        Harpymodloader.MODIFIER_MAX.put(DalsalinRoles.id("incel"), 1);

        ModifierAssigned.EVENT.register((player, modifier) -> {
            // Setup only applies to server players; any other player is ignored.
            if (!(player instanceof class_3222 sp)) return;
            if (modifier.identifier().equals(MALINGERER.identifier())) {
                // Armor index 3 is the head slot, so this replaces whatever the player wore on
                // their head.
                sp.method_31548().field_7548.set(3, new class_1799(DalsalinItems.BLACK_GLASSES));
                MalingererComponent comp = DalsalinRolesComponents.MALINGERER.get(sp);
                // The component is reset on every assignment; MalingererHandler reads its used
                // flag to allow the one-time revive.
                comp.reset();
            }
            if (modifier.identifier().equals(INCEL.identifier())) {
                // Starts the 600-tick selection countdown at once; IncelHandler's tick would
                // otherwise start it for an idle, unpaired holder.
                DalsalinRolesComponents.INCEL.get(sp).beginAsIncel(IncelHandler.SELECT_TICKS);
            }
            if (modifier.identifier().equals(CHEAP_TRICK.identifier())) {
                // Gives the 40-tick slowness immediately instead of waiting for the next world
                // tick to refresh it.
                CheapTrickHandler.applySlowness(sp);
            }
            if (modifier.identifier().equals(CAT_GIRL.identifier())) {
                sp.method_31548().field_7548.set(3, new class_1799(DalsalinItems.CAT_EARS));
            }
        });

        MalingererHandler.register();
        IncelHandler.register();
        MeowHandler.register();
        CheapTrickHandler.register();
        GoldExperienceHandler.register();
        // This fires once per world per tick, so the world check below makes each player handled
        // once per tick, in their own world.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world.method_8608()) return;
            MinecraftServer server = world.method_8503();
            if (server == null) return;
            for (class_3222 p : server.method_3760().method_14571()) {
                if (p.method_37908() != world) continue;
                // The bonus only acts on even-aged ticks, so calling it every tick adds one extra
                // decrement per two ticks.
                VitubirSupport.extraTickCooldowns(p);
                CheapTrickHandler.tick(p);
            }
        });
    }
}
