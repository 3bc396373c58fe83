/*
 * Tests roles driven by deaths and by taking from others: the body double, the fat pig, the
 * pickpocket and the adaptor. players starts a round with alice in the tested role, bob as a
 * civilian and carol as a killer. Tests then run kills, meals, interactions and ticks, and read
 * positions, roles, balances and component flags. The argument order of kill and damage is victim
 * first, then attacker.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;

import java.util.List;

import org.junit.jupiter.api.Test;

class DeathAndTheftRolesTest extends GameTest {

    private void players(String role) {
        game.run("join alice\njoin bob\njoin carol\nrole alice " + role + "\nrole bob wathe:civilian\nrole carol wathe:killer\nstart");
    }

    @Test
    void bodyDoubleSwapsWithTheNearestInnocentOnce() {
        players("rilcaroles:bodydouble");
        // dave is a second innocent, placed at x=9, and seed 1 fixes the random choices so that
        // the escape is repeatable.
        game.run("join dave\nrole dave wathe:civilian\npos dave 9 1 0\nseed 1");
        String escape = game.run("kill alice carol");
        // The escape sends alice the attacker hint and reports no death.
        assertTrue(escape.contains("[to alice] Кто-то пытался тебя убить... Кажется, это был carol") && !escape.contains("died"), escape);
        // After the escape alice stands at x=2, bob stays at x=0, and alice is also silenced.
        assertEquals(2, game.player("alice").method_23317(), 0.001);
        assertEquals(0, game.player("bob").method_23317(), 0.001);
        assertTrue(DalsalinRolesComponents.SILENCED.get(game.player("alice")).isSilenced());
        // A second kill is fatal, so the escape works only once.
        assertTrue(game.run("kill alice carol").contains("[death] alice died"));
    }

    @Test
    void bodyDoubleDiesWithoutAnotherLivingInnocent() {
        players("rilcaroles:bodydouble");
        // With bob dead and carol the killer, no other living innocent is left, so the first kill
        // on alice is fatal.
        game.run("kill bob carol");
        assertTrue(game.run("kill alice carol").contains("[death] alice died"));
    }

    @Test
    void fatPigBecomesObeseFromEatingThenCannotSprintAndSurvivesOneKill() {
        players("rilcaroles:fat_pig");
        // alice sprints before the meals so that the later status checks can show obesity stopping
        // the sprint; seed 5 fixes the random outcome of the 60 meals.
        String meals = game.run("sprint alice\ntick\nseed 5\nrepeat 60 eat alice");
        assertTrue(meals.contains("[to alice] (action bar) §e"), meals);
        assertTrue(DalsalinRolesComponents.FAT_PIG.get(game.player("alice")).isObese());
        // One tick after becoming obese, the sprint is cleared on alice's client as well.
        assertTrue(game.run("tick\nstatus alice").contains("on its client no"));
        game.run("sprint alice\ntick");
        assertTrue(game.run("status alice").contains("sprinting no, on its client no"));
        // Obesity absorbs this kill and is lost with it; 200 more meals do not bring it back, so
        // the next kill is fatal.
        String shielded = game.run("kill alice carol");
        assertFalse(shielded.contains("died"), shielded);
        assertFalse(DalsalinRolesComponents.FAT_PIG.get(game.player("alice")).isObese());
        game.run("repeat 200 eat alice");
        assertFalse(DalsalinRolesComponents.FAT_PIG.get(game.player("alice")).isObese());
        assertTrue(game.run("kill alice carol").contains("alice died"));
    }

    @Test
    void fatPigMoodTasksAreMostlyEatingAndDrinking() {
        players("rilcaroles:fat_pig");
        game.run("seed 7");
        PlayerMoodComponent pig = PlayerMoodComponent.KEY.get(game.player("alice"));
        PlayerMoodComponent other = PlayerMoodComponent.KEY.get(game.player("bob"));
        int pigMeals = 0, otherMeals = 0;
        for (int i = 0; i < 400; i++) {
            // Each pass draws one task for the pig and one for civilian bob under the same seed.
            if (List.of("eat", "drink").contains(pig.generateTask().getName())) pigMeals++;
            if (List.of("eat", "drink").contains(other.generateTask().getName())) otherMeals++;
        }
        // Out of 400 draws, the pig needs more than 260 meals (65%) and bob fewer than 240 (60%),
        // which shows the weighting toward eating and drinking.
        assertTrue(pigMeals > 260 && otherMeals < 240, pigMeals + " / " + otherMeals);
    }

    @Test
    void pickpocketStealsHalfUpTo100AndBecomesAKillerAt450() {
        players("rilcaroles:pickpocket");
        // bob's 120 coins give a steal of half, 60: alice goes from 300 to 360 and bob from 120 to
        // 60.
        game.run("money bob 120\nmoney alice 300\ninteract bob");
        assertEquals(360, balance("alice"));
        assertEquals(60, balance("bob"));
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).hasCooldown("pickpocket"));
        // The second interaction falls inside the pickpocket cooldown and moves no coins.
        game.run("interact bob");
        assertEquals(360, balance("alice"));
        // After the cooldown, half of bob's 500 coins is 250, capped at 100, which would take
        // alice from 360 to 460, past 450; she becomes a killer, and her balance then reads 150.
        game.run("tick 600\nmoney bob 500\ninteract bob");
        assertEquals("wathe:killer", role("alice"));
        assertEquals(150, balance("alice"));
    }

    @Test
    void pickpocketRightClickReachingTheServerEventStealsThere() {
        players("rilcaroles:pickpocket");
        // bob is moved to x=5 so that the steal goes through the server-side event; alice starts
        // with 0 and gains 60, and bob keeps 60.
        game.run("money bob 120\npos bob 5 1 0\ninteract bob");
        assertEquals(60, balance("alice"));
        assertEquals(60, balance("bob"));
    }

    @Test
    void adaptorStealsTheRoleOfAPlayerAfterAKill() {
        players("rilcaroles:adaptor");
        // Before alice has any kill, interacting with bob leaves his veiler role in place.
        game.run("join dave\nrole dave rilcaroles:adaptor\nrole bob rilcaroles:veiler\ninteract bob");
        assertEquals("rilcaroles:veiler", role("bob"));
        // alice kills carol, which earns a steal, but interacting with dave, another adaptor,
        // leaves his role unchanged.
        game.run("kill carol alice\ninteract dave");
        assertEquals("rilcaroles:adaptor", role("dave"));
        // The steal gives bob's veiler role to alice, resets bob to civilian, gives alice a knife
        // and starts the adaptor cooldown.
        String steal = game.run("interact bob");
        assertTrue(steal.contains("(action bar) §aРоль украдена: veiler"), steal);
        assertEquals("rilcaroles:veiler", role("alice"));
        assertEquals("wathe:civilian", role("bob"));
        assertTrue(game.run("status alice").contains("wathe:knife"));
        assertTrue(DalsalinRolesComponents.ABILITY.get(game.player("alice")).hasCooldown("adaptor"));
    }

    @Test
    void adaptorEarnsItsStealFromAVanillaDeathToo() {
        players("rilcaroles:adaptor");
        // 25 damage from alice kills carol outside the kill command, and this also earns a steal;
        // bob is a civilian, so alice becomes one.
        game.run("damage carol alice 25");
        assertTrue(DalsalinRolesComponents.ADAPTOR.get(game.player("alice")).canSteal());
        game.run("interact bob");
        assertEquals("wathe:civilian", role("alice"));
    }
}
