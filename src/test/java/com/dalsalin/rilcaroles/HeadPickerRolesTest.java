/*
 * Tests roles that act through a screen of player heads: the veiler, the showman, the usurper and
 * the crimson. Each test opens the picker with e and clicks widget indices taken from the rendered
 * screen. It then checks spent coins, cooldown lengths, role and modifier swaps, positions, and
 * what the affected client renders.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.doctor4t.wathe.index.WatheItems;

import org.junit.jupiter.api.Test;

class HeadPickerRolesTest extends GameTest {

    private void players(String role) {
        game.run("join alice\njoin bob\njoin carol\nrole alice " + role + "\nrole bob wathe:civilian\nrole carol wathe:killer");
    }

    @Test
    void veilerBlindsTheClickedPlayersClient() {
        players("rilcaroles:veiler");
        // With 139 coins, one below the price, bob's head renders tinted, the tooltip names the
        // 140 needed, and the following click does nothing.
        String screen = game.run("money alice 139\nkey e\nhover 13\nrender");
        assertTrue(screen.contains("[13] PlayerHeadWidget") && screen.contains("head minecraft:skins/bob at 213,199 16px tinted"), screen);
        assertTrue(screen.contains("tooltip \"bob\" / \"Needs 140 coins\""), screen);
        game.run("click 13");
        assertFalse(DalsalinRolesComponents.VEILER_BLIND.get(game.player("bob")).isBlind());
        // At exactly 140 coins the click spends the whole balance and starts a veiler cooldown
        // above 2990 ticks.
        game.run("money alice 140\nclick 14");
        assertEquals(0, balance("alice"));
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("veiler") > 2990);
        // From carol's client, facing bob, neither his model nor his name renders while he is
        // blind; after 400 ticks his name is back.
        game.run("client carol\nface carol bob\ntick");
        String view = game.run("render");
        assertFalse(view.contains("player at") || view.contains("\"bob\""), view);
        assertTrue(game.run("tick 400\nrender").contains("name \"bob\""));
    }

    @Test
    void showmanSwapsTwoPickedPlayersRolesAndModifiers() {
        players("rilcaroles:showman");
        game.run("modifier bob rilcaroles:meow\nmodifier carol rilcaroles:vitubir\nmoney alice 240\nkey e");
        // The first click asks for the second player; clicking the same head again goes back to
        // asking for the first.
        assertTrue(game.run("click 13").contains("(action bar) Pick the second player"));
        assertTrue(game.run("click 13").contains("(action bar) Pick the first player"));
        // Picking bob then carol swaps their roles and modifiers, spends all 240 coins and starts
        // a cooldown above 4790 ticks.
        game.run("click 13\nclick 14");
        assertEquals("wathe:killer", role("bob"));
        assertEquals("wathe:civilian", role("carol"));
        assertTrue(game.run("status carol").contains("modifiers [rilcaroles:meow]"));
        assertTrue(game.run("status bob").contains("modifiers [rilcaroles:vitubir]"));
        assertEquals(0, balance("alice"));
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("showman") > 4790);
    }

    @Test
    void usurperTakesTheTargetsRoleAfterTheDelayAndBlowsUpItsSurroundings() {
        players("rilcaroles:usurper");
        // dave stands at x=30, away from the others; after 250 ticks the 425 coins are spent but
        // no roles have changed yet.
        game.run("join dave\nrole dave wathe:civilian\npos dave 30 1 0\nmoney alice 425\nkey e\nclick 13\ntick 250");
        assertEquals("wathe:civilian", role("bob"));
        assertEquals(0, balance("alice"));
        // Within 10 more ticks the swap lands: alice gets bob's civilian role and bob becomes a
        // killer. carol dies in the blast while dave and alice live, and dave gets a letter naming
        // bob.
        String blast = game.run("tick 10");
        assertEquals("wathe:civilian", role("alice"));
        assertEquals("wathe:killer", role("bob"));
        assertTrue(blast.contains("[death] carol died") && !blast.contains("dave died") && !blast.contains("alice died"), blast);
        String letter = game.run("status dave");
        assertTrue(letter.contains("wathe:letter") && letter.contains("bob"), letter);
    }

    @Test
    void usurperSwapIsCancelledWhenTheTargetDiesFirst() {
        players("rilcaroles:usurper");
        // bob dies before the 260 ticks run out, so alice keeps the usurper role and no letter is
        // handed out.
        game.run("money alice 425\nkey e\nclick 13\nkill bob carol\ntick 260");
        assertEquals("rilcaroles:usurper", role("alice"));
        assertFalse(game.run("status alice").contains("letter"));
    }

    @Test
    void crimsonSwapsPlacesAndLooksAndShortensNearbyItemCooldowns() {
        players("rilcaroles:crimson");
        // bob is set at x=2 with yaw 90, and dave, at x=2.5, holds a knife whose 500-tick cooldown
        // is set on the next line.
        game.run("join dave\nrole dave wathe:civilian\npos dave 2.5 1 0\npos bob 2 1 0 90 10\nhold dave wathe:knife");
        game.player("dave").method_7357().method_7906(WatheItems.KNIFE, 500);
        // Picking bob moves alice to his x=2 and yaw 90, sends bob to x=0 and spends all 225
        // coins; one tick later dave's knife is no longer cooling down.
        game.run("money alice 225\nkey e\nclick 1");
        assertEquals(2, game.player("alice").method_23317(), 0.001);
        assertEquals(90, game.player("alice").method_36454(), 0.001);
        assertEquals(0, game.player("bob").method_23317(), 0.001);
        assertEquals(0, balance("alice"));
        game.run("tick");
        assertFalse(game.player("dave").method_7357().method_7904(WatheItems.KNIFE));
    }
}
