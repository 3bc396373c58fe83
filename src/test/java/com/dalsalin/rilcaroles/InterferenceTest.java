/*
 * Tests the interference role, which guesses other players' roles on a screen of head widgets,
 * role widgets and a text box. A correct guess counts toward a total that turns alice into a
 * killer. A wrong guess sets a long cooldown, and guessing the same player again is refused. While
 * alice is alive, the detective's and trapper's shop and paper in hand are jammed.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InterferenceTest extends GameTest {

    /**
     * Four players start a round; here a single correct guess completes the count, shown as 1/1.
     */
    private void players() {
        game.run("join alice\njoin bob\njoin carol\njoin dave\nrole alice rilcaroles:interference\nrole bob wathe:killer\n"
                + "role carol ns:detective\nrole dave ns:trapper\nstart");
    }

    @Test
    void guessingTheRolesOfAThirdOfThePlayersMakesAKiller() {
        players();
        String heads = game.run("key e\nrender");
        assertTrue(heads.contains("[1] InterferencePlayerWidget") && heads.contains("head minecraft:skins/bob"), heads);
        // Widget 1 picks bob's head, which is then hidden as chosen, and widget 4 picks the role
        // entry; typing kil leaves ler shown as the rest of the word.
        String box = game.run("click 1\nclick 4\ntype kil\nrender");
        assertTrue(box.contains("[1] InterferencePlayerWidget at 195,199 (hidden)") && box.contains("text \"ler\""), box);
        // Completing the word and pressing enter confirms the guess; alice becomes a killer and
        // the screen closes.
        String right = game.run("type ler\nkey enter");
        assertTrue(right.contains("(action bar) §aВерно! 1/1"), right);
        assertEquals("wathe:killer", role("alice"));
        assertTrue(game.run("render").lines().noneMatch(l -> l.startsWith("screen")));
    }

    @Test
    void wrongAndRepeatedGuessesAreRefusedAndCooldownsBlockClicks() {
        game.run("join eve\njoin finn\njoin gus");
        players();
        // With seven players, a wrong civilian guess sets a 2400-tick cooldown.
        game.run("client alice\nkey e\nclick 4\nclick 7\ntype civilian\nkey enter");
        assertEquals(2400, DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("interference"));
        String cooling = game.run("key e\nrender");
        // While cooling down, the reopened screen draws its widgets tinted with a countdown, and
        // clicking a head does not pick it.
        assertTrue(cooling.contains("text \"119\" at") && cooling.contains("tinted"), cooling);
        game.run("click 4");
        assertFalse(game.run("render").contains("InterferencePlayerWidget at 249,199 (hidden)"));
        // A correct detective guess sets only 800 ticks and, with seven players, does not yet make
        // alice a killer.
        game.run("key escape\ntick 2400\nkey e\nclick 5\nclick 7\ntype detective\nkey enter");
        assertEquals(800, DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("interference"));
        assertEquals("rilcaroles:interference", role("alice"));
        // Guessing the same player again after the cooldown is refused with a message.
        String again = game.run("tick 800\nkey e\nclick 5\nclick 7\ntype detective\nkey enter");
        assertTrue(again.contains("(action bar) §cЭтого игрока ты уже угадал"), again);
    }

    @Test
    void theScreenStaysOpenWhilePickingAndClosingClearsThePick() {
        players();
        // Pressing e while a head is picked keeps the screen open on the role widgets.
        game.run("key e\nclick 2\nkey e");
        assertTrue(game.run("render").contains("[4] InterferenceRoleWidget at 140,199\n"));
        // Closing with escape clears the pick, so the reopened screen shows heads again; pressing
        // e there closes it.
        game.run("key escape\nkey e");
        String reopened = game.run("render");
        assertTrue(reopened.contains("[2] InterferencePlayerWidget at 231,199\n") && reopened.contains("(hidden)"), reopened);
        assertTrue(game.run("key e\nrender").lines().noneMatch(l -> l.startsWith("screen")));
    }

    @Test
    void aLivingInterferenceJamsInvestigatorsTrappersAndPaper() {
        players();
        // carol, the detective, still receives bob's chat.
        assertTrue(game.run("chat bob hello").contains("[to carol] <bob> hello"));
        // dave, the trapper, is refused the purchase and keeps 500 coins; once alice is dead, the
        // same purchase leaves 400.
        String refused = game.run("money dave 500\nclient dave\nbuy 0\nstatus dave");
        assertTrue(refused.contains("[to dave] (action bar) §k") && refused.contains("balance 500"), refused);
        // Paper in bob's hand is gone a tick later while alice lives, and stays once she is dead.
        game.run("hold bob minecraft:paper\ntick");
        assertFalse(game.run("status bob").contains("paper"));
        game.run("kill alice");
        assertTrue(game.run("buy 0\nstatus dave").contains("balance 400"));
        game.run("hold bob minecraft:paper\ntick");
        assertTrue(game.run("status bob").contains("paper"));
    }
}
