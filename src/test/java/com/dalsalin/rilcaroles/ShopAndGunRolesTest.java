/*
 * Tests shop- and gun-based roles: the paranoid, the grenade master with its flashbang, and the
 * gambler, plus passive income for killer-side roles. Tests buy by slot index, render the shop
 * screen and shoot by name. revolverCooldownAfter measures the revolver cooldown by ticking until
 * it ends. players assigns roles without starting a round unless a script adds start.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.doctor4t.wathe.index.WatheItems;

import org.junit.jupiter.api.Test;

class ShopAndGunRolesTest extends GameTest {

    private void players(String role) {
        game.run("join alice\njoin bob\njoin carol\nrole alice " + role + "\nrole bob wathe:civilian\nrole carol wathe:killer");
    }

    /**
     * Runs the script, then counts ticks until alice's revolver is no longer cooling down, and
     * returns that count; an empty script measures what is left of an earlier shot, and a revolver
     * that is not cooling down returns 0.
     */
    private int revolverCooldownAfter(String shot) {
        game.run(shot);
        int ticks = 0;
        while (game.player("alice").method_7357().method_7904(WatheItems.REVOLVER)) {
            game.run("tick");
            ticks++;
        }
        return ticks;
    }

    @Test
    void paranoidBuysOnlyARevolverFor300() {
        players("rilcaroles:paranoid");
        // Slot 5 is refused and slot 0 costs 300, so 1000 becomes 700.
        game.run("money alice 1000\nbuy 5\nbuy 0");
        assertEquals(700, balance("alice"));
        String screen = game.run("key e\nrender");
        // The shop shows a single widget, the revolver at 300; buying it again leaves 400, and the
        // status names the revolver twice.
        assertTrue(screen.contains("[1] StoreItemWidget") && !screen.contains("[2]"), screen);
        assertTrue(screen.contains("item wathe:revolver") && screen.contains("\"300\uE781\""), screen);
        game.run("click 1");
        assertEquals(400, balance("alice"));
        assertEquals(2, game.run("status alice").split("wathe:revolver", -1).length - 1);
    }

    @Test
    void paranoidShotsCoolDownLongerAfterKillingAnInnocent() {
        players("rilcaroles:paranoid");
        game.run("join dave\nrole dave wathe:civilian\nhold alice wathe:revolver");
        String shot = game.run("shoot bob");
        // Shooting innocent bob kills him, and the remaining revolver cooldown is 2400 ticks.
        assertTrue(shot.contains("[death] bob died (wathe:gun_shot), killed by alice"), shot);
        assertEquals(2400, revolverCooldownAfter(""));
        // Killing carol, a killer, costs 900 ticks, and so does the shot at dave at x=70, which
        // does not kill him.
        assertEquals(900, revolverCooldownAfter("shoot carol"));
        assertEquals(900, revolverCooldownAfter("pos dave 70 1 0\nshoot dave"));
        assertTrue(game.run("status dave").contains("adventure"));
    }

    @Test
    void paranoidCrimsonAndHermitEarnKillersPassiveMoneyAndTheParanoidMore() {
        game.run("join alice\njoin bob\njoin carol\njoin dave\nrole alice rilcaroles:paranoid\nrole bob rilcaroles:crimson\n"
                + "role carol rilcaroles:hermit\nrole dave wathe:civilian\nstart\ntick 400");
        // After 400 ticks the crimson and the hermit have 10 each, the civilian has 0 and the
        // paranoid has double, 20.
        assertEquals(10, balance("bob"));
        assertEquals(10, balance("carol"));
        assertEquals(0, balance("dave"));
        assertEquals(20, balance("alice"));
    }

    @Test
    void grenadeMasterHasItsOwnPricesAndSellsFlashbangsAtTheNoteSlot() {
        players("rilcaroles:grenade_master");
        game.run("money alice 1000\nbuy 11\nbuy 6\nbuy 3\nbuy 0");
        // Only three charges apply, 125, 15 and 120, leaving 740; no poison ends up in the
        // inventory.
        assertEquals(1000 - 125 - 15 - 120, balance("alice"));
        String status = game.run("status alice");
        assertTrue(status.contains("rilcaroles:flashbang") && status.contains("wathe:firecracker") && !status.contains("poison"), status);
        String screen = game.run("key e\nrender");
        // The flashbang is drawn at 429,73 with price 125, and no note is listed.
        assertTrue(screen.contains("item rilcaroles:flashbang at 429,73") && screen.contains("\"125\uE781\"") && !screen.contains("item wathe:note"), screen);
    }

    @Test
    void flashbangBlindsPlayersLookingAtItAndFlashesTheirScreen() {
        players("rilcaroles:grenade_master");
        // alice throws from the origin at pitch 30; bob at 6, 1, 0 faces her, while carol at 6, 1,
        // 3 is turned to yaw -90.
        game.run("pos bob 6 1 0\npos carol 6 1 3 -90 0\nhold alice rilcaroles:flashbang 2\npos alice 0 1 0 -90 30\nface bob alice\nstart\nuse");
        assertTrue(game.run("status alice").contains("1 rilcaroles:flashbang"));
        // The flashbang lands within 10 ticks with one flash particle; bob is blinded and carol is
        // not.
        String landing = game.run("tick 10");
        assertTrue(landing.contains("[particles] 1 minecraft:flash"), landing);
        assertTrue(game.run("status bob").contains("blindness"));
        assertFalse(game.run("status carol").contains("blindness"));
        // The white fill over the whole 480x270 screen is gone after 50 more ticks.
        assertTrue(game.run("render").contains("fill 0,0 to 480,270 #FFFFFFFF"));
        assertFalse(game.run("tick 50\nrender").contains("fill 0,0"));
    }

    @Test
    void gamblerShotsCanKillTheGamblerAndLightUpTheLivingForKillers() {
        players("rilcaroles:gambler");
        assertTrue(game.run("status alice").contains("wathe:revolver"));
        game.run("join dave\nrole dave wathe:civilian\nclient carol\nseed 1");
        // Under seed 1 the shot kills bob, spares alice, reveals no one to killer carol and starts
        // the revolver cooldown.
        String safe = game.run("shoot bob alice");
        assertTrue(safe.contains("bob died") && !safe.contains("alice died"), safe);
        assertFalse(game.run("render").contains("glowing"));
        assertTrue(game.player("alice").method_7357().method_7904(WatheItems.REVOLVER));
        // After 200 ticks, seed 3 makes the shot kill both dave and alice; the glow is still
        // visible to carol 100 ticks later and gone 70 ticks after that.
        String risky = game.run("tick 200\nseed 3\nshoot dave alice");
        assertTrue(risky.contains("dave died") && risky.contains("alice died"), risky);
        assertTrue(game.run("render").contains("glowing"));
        assertTrue(game.run("tick 100\nclient carol\nrender").contains("glowing"));
        assertFalse(game.run("tick 70\nrender").contains("glowing"));
    }
}
