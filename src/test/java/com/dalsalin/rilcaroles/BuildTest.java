/*
 * Creates a console game and checks that the mod's entrypoints ran: 17 roles and 7 modifiers are
 * registered whose identifier's method_12836() equals rilcaroles. It also checks that isRole
 * accepts a separately built Role that shares only the veiler's identifier.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalsalin.rilcaroles.roles.DalsalinRolesList;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;

import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.junit.jupiter.api.Test;

import standin.console.Console;

class BuildTest {

    @Test
    void entrypointsRegisterRolesAndModifiersAndMixinsApply() {
        Console game = Console.newGame();
        assertEquals(17, WatheRoles.ROLES.stream().filter(r -> r.identifier().method_12836().equals("rilcaroles")).count());
        assertEquals(7, HMLModifiers.MODIFIERS.stream().filter(m -> m.identifier().method_12836().equals("rilcaroles")).count());
        game.run("join alice\nrole alice rilcaroles:veiler");
        GameWorldComponent world = GameWorldComponent.KEY.get(game.player("alice").method_37908());
        // Only the identifier is taken from VEILER, so a true isRole means that roles are matched
        // by identifier rather than by instance.
        Role sameId = new Role(DalsalinRolesList.VEILER.identifier(), 0, true, false, Role.MoodType.REAL, -1, false);
        assertTrue(world.isRole(game.player("alice"), sameId));
    }
}
