/*
 * Mod entry point: onInitialize loads the config first, then registers items, entities, item
 * groups, roles, modifiers, commands, network payloads, lobby items and role handlers, and finally
 * hooks game events. Three kinds of listener drive per-player state held in
 * DalsalinRolesComponents. A player-on-player kill notifies the killer's ADAPTOR component, and a
 * modded role assignment does role setup. A join and ResetPlayerEvent both clear components
 * through resetAllComponents, and a joining player who passes method_5687(2) also gets one
 * TELEPORT_ALL_READY item. The optional voice chat hook is tried last.
 */
package com.dalsalin.rilcaroles;

import com.dalsalin.rilcaroles.command.DalsalinCommands;
import com.dalsalin.rilcaroles.config.DalsalinConfig;
import com.dalsalin.rilcaroles.entity.DalsalinEntities;
import com.dalsalin.rilcaroles.item.DalsalinItemGroups;
import com.dalsalin.rilcaroles.item.DalsalinItems;
import com.dalsalin.rilcaroles.item.DalsalinLobbyItems;
import com.dalsalin.rilcaroles.modifiers.DalsalinModifiers;
import com.dalsalin.rilcaroles.network.AbilityC2SPacket;
import com.dalsalin.rilcaroles.network.AdaptorC2SPacket;
import com.dalsalin.rilcaroles.network.CrimsonC2SPacket;
import com.dalsalin.rilcaroles.network.FlashbangS2CPacket;
import com.dalsalin.rilcaroles.network.GamblerGlowS2CPacket;
import com.dalsalin.rilcaroles.network.IncelC2SPacket;
import com.dalsalin.rilcaroles.network.IncelStatusS2CPacket;
import com.dalsalin.rilcaroles.network.InterferenceGuessC2SPacket;
import com.dalsalin.rilcaroles.network.PickpocketC2SPacket;
import com.dalsalin.rilcaroles.network.ShowmanC2SPacket;
import com.dalsalin.rilcaroles.network.UsurperC2SPacket;
import com.dalsalin.rilcaroles.network.VeilerC2SPacket;
import com.dalsalin.rilcaroles.roles.BodyDoubleHandler;
import com.dalsalin.rilcaroles.roles.FatPigHandler;
import com.dalsalin.rilcaroles.roles.InterferencePaperClear;
import com.dalsalin.rilcaroles.roles.ParanoidIncome;
import com.dalsalin.rilcaroles.roles.PickpocketHandler;
import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.index.WatheItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.agmas.harpymodloader.events.ModdedRoleAssigned;
import org.agmas.harpymodloader.events.ResetPlayerEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DalsalinRoles implements ModInitializer {

    public static final String MOD_ID = "rilcaroles";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds a class_2960 from MOD_ID and the given path; DalsalinRolesComponents uses it for
     * every component key, e.g. id("adaptor") for ADAPTOR.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Dalsalin Roles loaded!");
        // Config loading is the first init step, ahead of every registry and listener below.
        DalsalinConfig.load();
        DalsalinItems.init();
        DalsalinEntities.init();
        DalsalinItemGroups.init();
        DalsalinRolesList.init();
        DalsalinModifiers.init();
        DalsalinCommands.register();

        AbilityC2SPacket.register();
        VeilerC2SPacket.register();
        ShowmanC2SPacket.register();
        UsurperC2SPacket.register();
        CrimsonC2SPacket.register();
        GamblerGlowS2CPacket.register();
        PickpocketC2SPacket.register();
        InterferenceGuessC2SPacket.register();
        AdaptorC2SPacket.register();
        IncelC2SPacket.register();

        DalsalinLobbyItems.register();

        FatPigHandler.register();
        BodyDoubleHandler.register();
        PickpocketHandler.register();
        ParanoidIncome.register();
        InterferencePaperClear.register();

        // FlashbangS2CPacket is the one payload registered here directly, as a playS2C type from
        // its ID and CODEC, rather than through a register() method of its own.
        PayloadTypeRegistry.playS2C().register(
                FlashbangS2CPacket.ID,
                FlashbangS2CPacket.CODEC
        );

        IncelStatusS2CPacket.register();

        // Adaptor: notify when a player kills another player
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killed) -> {
            // Both checks must pass: the killer and the victim must each be a class_3222, so kills
            // involving any other entity are ignored.
            if (!(entity instanceof class_3222 killer)) return;
            if (!(killed instanceof class_3222)) return;
            // Equal method_5667 values mean the player killed themself, which does not count for
            // ADAPTOR.
            if (killer.method_5667().equals(killed.method_5667())) return;
            DalsalinRolesComponents.ADAPTOR.get(killer).onKilledSomeone();
        });

        // Auto-grant roles that need server-side setup
        ModdedRoleAssigned.EVENT.register((player, role) -> {
            // Matches either the same role object or any role carrying GAMBLER's identifier, so a
            // distinct role instance with that identifier still gets the revolver.
            if (role.equals(DalsalinRolesList.GAMBLER) || role.identifier().equals(DalsalinRolesList.GAMBLER.identifier())) {
                player.method_7270(WatheItems.REVOLVER.method_7854());
            }
            // Uses the same two-way match; the two ifs are independent, so each assigned role is
            // checked against both.
            if (role.equals(DalsalinRolesList.ADAPTOR) || role.identifier().equals(DalsalinRolesList.ADAPTOR.identifier())) {
                DalsalinRolesComponents.ADAPTOR.get(player).activate();
            }
        });

        // Reset components on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // The reset runs on every join, before the operator item check.
            resetAllComponents(player);
            // Give Teleport All Ready! to operators
            if (player.method_5687(2)) {
                // only add if not present
                boolean has = false;
                // Scans every slot index below method_5439; the first match stops the loop, so a
                // player who rejoins still holding the item is not given a second one.
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    if (player.method_31548().method_5438(i).method_31574(DalsalinItems.TELEPORT_ALL_READY)) {
                        has = true; break;
                    }
                }
                if (!has) player.method_7270(new class_1799(DalsalinItems.TELEPORT_ALL_READY));
            }
        });

        // resetAllComponents matches the listener's shape directly, so a reset event and a join
        // clear the same set of components.
        ResetPlayerEvent.EVENT.register(DalsalinRoles::resetAllComponents);

        DalsalinVoiceSilence.tryRegister();
    }

    /**
     * Calls reset on twelve of the fifteen player components registered in
     * DalsalinRolesComponents; VEILER_BLIND, MAGICIAN_EFFECT and ILLUSIONIST_EFFECT are not
     * touched here. A new component is only cleared on join and reset if it is added to this list.
     */
    private static void resetAllComponents(class_1657 player) {
        DalsalinRolesComponents.ABILITY.get(player).reset();
        DalsalinRolesComponents.USURPER_PENDING.get(player).reset();
        DalsalinRolesComponents.BODY_DOUBLE.get(player).reset();
        DalsalinRolesComponents.SILENCED.get(player).reset();
        DalsalinRolesComponents.FAT_PIG.get(player).reset();
        DalsalinRolesComponents.METALLICA_IRON.get(player).reset();
        DalsalinRolesComponents.HERMIT_PUSH.get(player).reset();
        DalsalinRolesComponents.INTERFERENCE.get(player).reset();
        DalsalinRolesComponents.ADAPTOR.get(player).reset();
        DalsalinRolesComponents.HAMSTER.get(player).reset();
        DalsalinRolesComponents.MALINGERER.get(player).reset();
        DalsalinRolesComponents.INCEL.get(player).reset();
    }
}
