/*
 * Drives scripted games through GameTest's game.run to check the key-activated roles end to end.
 * The tests check that coins are charged on G and that cooldowns land in AbilityComponent. Timed
 * effects should reach other players' components and renders, then fade after enough ticks. The
 * Hamster test checks that the custom winner is set at 1200 presses and cleared by a new round,
 * and the HUD test checks the ability text and colour for each role state.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalsalin.rilcaroles.component.DalsalinCustomWinnerComponent;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class AbilityKeyRolesTest extends GameTest {

    private void players(String role) {
        // Each test starts with alice in the given role and bob and carol as civilians; a script
        // is a list of commands separated by newlines.
        game.run("join alice\njoin bob\njoin carol\nrole alice " + role + "\nrole bob wathe:civilian\nrole carol wathe:civilian");
    }

    @Test
    void illusionistScramblesNamesAndSkinsForNonKillers() {
        players("rilcaroles:illusionist");
        game.run("money alice 149");
        // 149 coins is one short of the 150 price, so the key press is refused with an action-bar
        // message and nothing is charged.
        assertTrue(game.run("key g").contains("[to alice] (action bar) §cНужно 150 монет"));
        assertEquals(149, balance("alice"));
        game.run("money alice 150\nkey g");
        assertEquals(0, balance("alice"));
        // The check is above 2390 rather than an exact value, so a few ticks of countdown between
        // the use and the check still pass.
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("illusionist") > 2390);
        assertTrue(DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(game.player("bob")).isActive());
        assertFalse(DalsalinRolesComponents.ILLUSIONIST_EFFECT.get(game.player("alice")).isActive());
        String view = game.run("client bob\nrender");
        assertTrue(view.contains("name \"XXXXXX") && view.contains("(obfuscated)"), view);
        assertTrue(view.contains("skin minecraft:textures/entity/player/") && !view.contains("skins/carol"), view);
        // After 400 ticks the effect has run out, so the render no longer shows the scrambled-name
        // marker.
        assertFalse(game.run("tick 400\nrender").contains("(obfuscated)"));
    }

    @Test
    void magicianShowsNonKillersFakeHeldItems() {
        players("rilcaroles:magician");
        game.run("join dave\nrole dave wathe:civilian");
        game.run("money alice 100\nkey g");
        assertEquals(0, balance("alice"));
        assertTrue(game.run("client bob\nrender").contains("holds wathe:"));
        assertFalse(game.run("tick 400\nrender").contains("holds"));
    }

    @Test
    void metallicaSpendsIronFromKillsToDrainNearbyInnocentsMood() {
        players("rilcaroles:metallica");
        // Bob's death gives alice one kill; with four players the need is max(1, 4/3) = 1, so she
        // has enough iron.
        game.run("join dave\nrole dave wathe:civilian\npos dave 20 1 0\nkill bob alice");
        assertTrue(DalsalinRolesComponents.METALLICA_IRON.get(game.player("alice")).hasEnoughIron(4));
        game.run("key g");
        assertEquals(0.4f, PlayerMoodComponent.KEY.get(game.player("carol")).getMood(), 0.001);
        // Dave at x 20 keeps full mood, while carol's mood drops to 0.4.
        assertEquals(1f, PlayerMoodComponent.KEY.get(game.player("dave")).getMood(), 0.001);
        assertEquals(0, DalsalinRolesComponents.METALLICA_IRON.get(game.player("alice")).getKills());
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("metallica") > 590);
    }

    @Test
    void hermitPushesNearbyPlayersAway() {
        players("rilcaroles:hermit");
        game.run("pos carol 30 1 0\nmoney alice 275\nkey g\ntick 10");
        assertEquals(0, balance("alice"));
        // After 10 ticks of pushing, bob is past x 4, while carol at x 30 has not moved.
        assertTrue(game.player("bob").method_23317() > 4, "bob pushed away from x 2");
        assertEquals(30, game.player("carol").method_23317(), 0.001);
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("hermit") > 1980);
    }

    @Test
    void hamsterWinsOnThe1200thPressWithItsOwnRoundEndTexts() {
        game.run("join alice\njoin bob\nrole alice rilcaroles:hamster\nrole bob wathe:killer\nstart");
        // 1199 presses stay one short of the goal, so bob receives no message.
        String presses = game.run("repeat 1199 key g; tick 2");
        assertFalse(presses.contains("[to bob]"));
        String win = game.run("key g\nstatus");
        assertTrue(win.contains("[to alice] §6") && win.contains("[to bob] §6") && win.contains("round inactive"), win);
        String view = game.run("render");
        assertTrue(view.contains("The Hamster Wins!") && view.contains("The hamster pressed 1200 times"), view);
        // Starting a new round and ticking once lets the server tick clear the custom winner, and
        // the client world then sees it cleared.
        game.run("start\ntick");
        assertFalse(DalsalinCustomWinnerComponent.KEY.get(class_310.method_1551().field_1687).hasCustomWinner());
    }

    @Test
    void abilityHudShowsTheRolesStateInItsColour() {
        players("rilcaroles:illusionist");
        assertTrue(game.run("render").contains("text \"Needs 150 coins\" at 390,261 #9B59B6"));
        game.run("money alice 150");
        assertTrue(game.run("render").contains("text \"Ability ready [G]\" at 378,261 #9B59B6"));
        game.run("key g\nmoney alice 150");
        assertTrue(game.run("render").contains("\"Ability in 119s\""));
        game.run("role alice rilcaroles:metallica");
        assertTrue(game.run("render").contains("\"Iron: 0/1\" at 426,261 #7F8C8D"));
        game.run("role alice rilcaroles:pickpocket");
        assertTrue(game.run("render").contains("\"Pickpocket ready [Right Button]\""));
        game.run("role alice rilcaroles:hamster\nkey g");
        assertTrue(game.run("render").contains("\"Press G: 1/1200\" at 390,261 #D2691E"));
        game.run("role alice wathe:civilian");
        // A civilian has no key ability, so the HUD draws no text at all.
        assertFalse(game.run("render").contains("text"));
    }
}
