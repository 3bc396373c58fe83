/*
 * Drives a fresh game through console scripts and checks the rules that paid abilities share.
 * Presses during a cooldown must be ignored and free, and a short balance or a dead user must
 * leave coins and effects untouched. A dead target must be refused before any coins are taken, and
 * a tiny cooldown must survive the vitubir reduction. Each test sets up alice with the role under
 * test, with bob and carol as civilian targets, and then reads balances and component state.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import org.junit.jupiter.api.Test;

/**
 * The gates every paid ability passes before it acts: cooldown, coins, being alive, a valid target.
 */
class AbilityRulesTest extends GameTest {

    /**
     * Joins three players and assigns roles without starting a round, so tests can change alice's
     * role later and still use bob and carol as targets.
     */
    private void players(String role) {
        game.run("join alice\njoin bob\njoin carol\nrole alice " + role + "\nrole bob wathe:civilian\nrole carol wathe:civilian");
    }

    @Test
    void pressesDuringACooldownAreIgnoredAndCostNothing() {
        players("rilcaroles:magician");
        // Starting from 300, two g presses leave 200, so only the first press was charged (100)
        // and the second fell inside the cooldown that the first one set.
        game.run("money alice 300\nkey g\nkey g");
        assertEquals(200, balance("alice"));
        // Hamster presses are g, g, then a 4-tick wait, then g, and the counter ends at 2: the
        // second press was ignored, and the hamster's cooldown had run out within those 4 ticks.
        game.run("role alice rilcaroles:hamster\nkey g\nkey g\ntick 4\nkey g");
        assertEquals(2, DalsalinRolesComponents.HAMSTER.get(game.player("alice")).getPresses());
    }

    @Test
    void abilitiesNeedTheCoinsTheIronAndALivingUser() {
        players("rilcaroles:hermit");
        // 274 coins is one below the 275 used later, and the press changes neither the balance nor
        // the hermit push flag.
        game.run("money alice 274\nkey g");
        assertEquals(274, balance("alice"));
        assertFalse(DalsalinRolesComponents.HERMIT_PUSH.get(game.player("alice")).isActive());
        // bob's mood stays at 1 after the metallica press, so the ability did not act in this
        // setup.
        game.run("role alice rilcaroles:metallica\nkey g");
        assertEquals(1f, PlayerMoodComponent.KEY.get(game.player("bob")).getMood(), 0.001);
        // Even with 275 coins, a press from a dead alice charges nothing.
        game.run("role alice rilcaroles:hermit\nmoney alice 275\nkill alice\nkey g");
        assertEquals(275, balance("alice"));
    }

    @Test
    void targetedAbilitiesRefuseDeadTargetsWithoutCharging() {
        players("rilcaroles:veiler");
        // e opens the head picker, and bob is killed before his head is clicked, so neither the
        // 140 coins nor the blindness may be applied.
        game.run("money alice 140\nkey e\nkill bob\nclick 13");
        assertEquals(140, balance("alice"));
        assertFalse(DalsalinRolesComponents.VEILER_BLIND.get(game.player("bob")).isBlind());
        // escape closes the veiler picker before the showman's picker opens; picking two heads,
        // one of them dead bob, must leave all 240 coins.
        game.run("role alice rilcaroles:showman\nmoney alice 240\nkey escape\nkey e\nclick 13\nclick 14");
        assertEquals(240, balance("alice"));
    }

    @Test
    void vitubirNeverShortensACooldownToNothing() {
        players("rilcaroles:hamster");
        game.run("modifier alice rilcaroles:vitubir");
        // A 1-tick cooldown set under vitubir, which shortens cooldowns, must still be present
        // right after it is set.
        DalsalinRolesComponents.ABILITY.get(game.player("alice")).setCooldown("hamster", 1);
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).hasCooldown("hamster"));
    }
}
