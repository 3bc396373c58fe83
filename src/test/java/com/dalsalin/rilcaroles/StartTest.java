/*
 * Checks the mod's startup console lines and how joining behaves. game.run takes newline-separated
 * commands and returns their output as one string. One test shows that a role set by command
 * appears in the player's status. The other shows that joining again as operator resets the
 * adaptor component and leaves one teleport-ready entry across both players.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.console.Console;

class StartTest extends GameTest {

    @Test
    void loadingPrintsTheModsLinesAndStatusShowsARole() {
        String startup = Console.startupOutput();
        assertTrue(startup.contains("Dalsalin Roles loaded!"), startup);
        assertTrue(startup.contains("Registered 17 roles"), startup);
        assertTrue(startup.contains("voicechat not present"), startup);
        assertTrue(game.run("join alice\nrole alice rilcaroles:veiler\nstatus alice").contains("role rilcaroles:veiler"));
    }

    @Test
    void joiningGivesOperatorsOneTeleportItemAndResetsComponents() {
        game.run("join alice op\njoin bob\nrole alice rilcaroles:adaptor");
        // This confirms the role command switched the adaptor on, so the later false check can
        // only mean that rejoining reset it.
        assertTrue(DalsalinRolesComponents.ADAPTOR.get(game.player("alice")).isActive());
        String status = game.run("join alice op\nstatus alice\nstatus bob");
        // Counts occurrences: splitting with limit -1 gives one more piece than there are matches,
        // even when a match ends the string. For example, "x teleport_all_ready" gives 2 pieces,
        // which means 1 match.
        assertEquals(1, status.split("teleport_all_ready", -1).length - 1, status);
        assertFalse(DalsalinRolesComponents.ADAPTOR.get(game.player("alice")).isActive());
    }
}
