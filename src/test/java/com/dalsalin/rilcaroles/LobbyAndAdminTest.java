/*
 * Tests lobby and admin features: the operator's teleport-all-ready item, how it is handed back
 * after a round, config reload through the rilcaroles command, and the mod's item group. The
 * config test writes the real config file and restores it afterwards, because DalsalinConfig keeps
 * its values in static fields.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalsalin.rilcaroles.config.DalsalinConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class LobbyAndAdminTest extends GameTest {

    @Test
    void teleportAllReadySendsEveryoneToTheReadyAreaForOperatorsOutsideRounds() {
        game.run("join alice op\njoin bob");
        // The operator alice joins with the teleport item; using it outside a round moves both
        // players to -999.5, 1, -360.5 and reports 2.
        assertTrue(game.run("status alice").contains("\"Teleport All Ready!\" #20BB20"));
        assertTrue(game.run("use").contains("[to alice] (action bar) §aТелепортировано: 2"));
        assertTrue(game.run("status bob").contains("at -999.50 1.00 -360.50"));
        game.run("pos bob 0 1 0\nstart");
        // During a round, using the item sends no message and bob stays where he is.
        assertFalse(game.run("use").contains("[to"));
        assertTrue(game.run("status bob").contains("at 0.00 1.00 0.00"));
        game.run("stop\nclient bob\nhold bob rilcaroles:teleport_all_ready");
        // A non-operator holding the item after the round is refused.
        assertTrue(game.run("use").contains("[to bob] (action bar) §cНужны права оператора"));
    }

    @Test
    void operatorsGetTheirTeleportItemBackAfterARound() {
        // Both players hold knives during the round; after stop only the operator gets the
        // teleport item back.
        game.run("join alice op\njoin bob\nstart\nhold alice wathe:knife\nhold bob wathe:knife\nstop");
        assertTrue(game.run("status alice").contains("teleport_all_ready"));
        assertFalse(game.run("status bob").contains("inventory [0"));
    }

    @Test
    void configIsWrittenAndReloadedByOperatorsOnly() throws IOException {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("rilcaroles.json");
        game.run("join alice op\njoin bob\njoin carol\nrole alice rilcaroles:bodydouble\nrole bob wathe:civilian\nrole carol wathe:killer");
        try {
            // Deleting the file makes the reload write defaults, with the attacker hint on.
            Files.deleteIfExists(file);
            game.run("cmd alice /rilcaroles reload");
            assertTrue(Files.readString(file).contains("\"showAttackerHint\": true"));
            Files.writeString(file, "{\"showAttackerHint\": false}");
            // bob, not an operator, cannot see the command, so the static flag stays true until
            // alice reloads.
            assertTrue(game.run("cmd bob /rilcaroles reload").contains("[to bob] §cUnknown or incomplete command"));
            assertTrue(DalsalinConfig.SHOW_ATTACKER_HINT);
            assertTrue(game.run("cmd alice /rilcaroles reload").contains("[to alice] Dalsalin Roles config reloaded"));
            String escape = game.run("kill alice carol");
            // With the hint off, the body double still swaps but alice gets no attacker message.
            assertTrue(escape.contains("[BodyDouble] swapped") && !escape.contains("[to alice]"), escape);
        } finally {
            // Restores the hint and reloads, so the static config does not carry over into other
            // tests.
            Files.writeString(file, "{\"showAttackerHint\": true}");
            DalsalinConfig.load();
        }
    }

    @Test
    void itemGroupListsTheModsItems() {
        // The group lists exactly the flashbang and the teleport item, in that order.
        assertTrue(game.run("group rilcaroles:main").contains(
                "group Dalsalin Roles: rilcaroles:flashbang \"Flashbang\", rilcaroles:teleport_all_ready \"Teleport All Ready!\""));
    }
}
