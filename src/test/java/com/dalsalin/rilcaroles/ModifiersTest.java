/*
 * Tests the modifiers: malingerer, incel, meow, cheap trick, vitubir, gold experience and cat
 * girl. players starts a round with civilians alice and bob and killer carol, and each test adds a
 * modifier with the modifier command. It then drives damage, kills, ticks and tasks and checks
 * status output, components and client flags. The argument order of kill and damage is victim
 * first, then attacker.
 */
package com.dalsalin.rilcaroles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalsalin.rilcaroles.client.DalsalinRolesClient;

import org.junit.jupiter.api.Test;

class ModifiersTest extends GameTest {

    private void players() {
        game.run("join alice\njoin bob\njoin carol\nrole alice wathe:civilian\nrole bob wathe:civilian\nrole carol wathe:killer\nstart");
    }

    @Test
    void malingererSurvivesTheFirstKillBlindAndSilenced() {
        players();
        // Malingerer puts black glasses in slot 39.
        assertTrue(game.run("modifier alice rilcaroles:malingerer\nstatus alice").contains("39: 1 rilcaroles:black_glasses"));
        // After 5 damage, the first kill is survived at full health 20 in adventure mode with
        // 36000 ticks of blindness, which is 30 minutes at 20 ticks a second.
        String first = game.run("damage alice carol 5\nkill alice carol\nstatus alice");
        assertTrue(!first.contains("died") && first.contains("health 20.0, adventure") && first.contains("blindness (36000 ticks)"), first);
        assertTrue(DalsalinRolesComponents.SILENCED.get(game.player("alice")).isSilenced());
        // The second kill is fatal.
        assertTrue(game.run("kill alice carol").contains("[death] alice died"));
    }

    @Test
    void silencedPlayersCannotChat() {
        players();
        game.run("modifier alice rilcaroles:malingerer\nkill alice carol");
        // Silenced alice gets a message and her text is not broadcast, while bob can still chat.
        String muted = game.run("chat alice help");
        assertTrue(muted.contains("[to alice] (action bar) §cТы замотан скотчем и не можешь говорить!") && !muted.contains("help"), muted);
        assertTrue(game.run("chat bob hi").contains("[to carol] <bob> hi"));
    }

    @Test
    void incelPicksAPartnerInTimeOrDies() {
        players();
        // One tick after getting incel, bob's client is in selection mode.
        game.run("join dave\nmodifier bob rilcaroles:incel\nclient bob\ntick");
        assertTrue(DalsalinRolesClient.incelSelecting);
        // Only one player may hold incel, so the second assignment reports that it is already held
        // by 1.
        assertTrue(game.run("modifier dave rilcaroles:incel").contains("already held by 1"));
        String screen = game.run("key e\nrender");
        assertTrue(screen.contains("[2] IncelPlayerWidget") && screen.contains("head minecraft:skins/carol"), screen);
        // Clicking carol's head pairs the two and messages both; after pairing, 700 ticks pass
        // without a death and selection mode ends.
        String paired = game.run("click 2");
        assertTrue(paired.contains("[to bob] §d") && paired.contains("[to carol] §d"), paired);
        assertTrue(DalsalinRolesComponents.INCEL.get(game.player("bob")).isPaired());
        assertFalse(game.run("tick 700").contains("died"));
        assertFalse(DalsalinRolesClient.incelSelecting);

        // In a new round without a pick, bob is alive after 590 ticks and dead by 610, so the
        // deadline falls between them.
        game.run("stop\nstart\nrole bob wathe:civilian\nmodifier bob rilcaroles:incel\ntick 590");
        assertFalse(game.run("status bob").contains("spectator"));
        String late = game.run("tick 20");
        assertTrue(late.contains("[to bob] §c") && late.contains("[death] bob died"), late);
    }

    @Test
    void meowPlaysAtLivingMeowHoldersWheneverAnyoneIsKilled() {
        players();
        // A kill anywhere plays the cat sound at alice's position 5, 1, 5; once alice is dead,
        // carol's death plays none.
        game.run("modifier alice rilcaroles:meow\npos alice 5 1 5");
        assertTrue(game.run("kill bob carol").contains("[sound] minecraft:entity.cat.ambient at 5.00 1.00 5.00"));
        game.run("kill alice carol");
        assertFalse(game.run("kill carol").contains("cat.ambient"));
    }

    @Test
    void cheapTrickSlowsItsHolderAndPassesToTheKiller() {
        players();
        // After 100 ticks the holder is slowed; when carol kills bob, both the modifier and the
        // slowness move to carol.
        game.run("modifier bob rilcaroles:cheap_trick\ntick 100");
        assertTrue(game.run("status bob").contains("slowness"));
        game.run("kill bob carol");
        String killer = game.run("status carol");
        assertTrue(killer.contains("modifiers [rilcaroles:cheap_trick]") && killer.contains("slowness"), killer);
        assertFalse(game.run("status bob").contains("cheap_trick"));
    }

    @Test
    void vitubirShortensTheHoldersOwnCooldowns() {
        players();
        // With vitubir, the illusionist cooldown lands between 1591 and 1600 ticks.
        game.run("role alice rilcaroles:illusionist\nmodifier alice rilcaroles:vitubir\nmoney alice 150\nkey g");
        int cooldown = DalsalinRolesComponents.ABILITY.get(game.player("alice")).getCooldown("illusionist");
        assertTrue(cooldown <= 1600 && cooldown > 1590, "cooldown " + cooldown);
    }

    @Test
    void goldExperienceSpeedsTheHolderOnACompletedTask() {
        players();
        // seed 1 and 400 ticks give alice an eat task; finishing it gives 79 ticks of speed and
        // 139 of night vision, while bob without the modifier gets no speed.
        game.run("modifier alice rilcaroles:gold_expiriens\nseed 1\ntick 400");
        assertTrue(game.run("status alice").contains("tasks [eat]"));
        String done = game.run("eat alice\ntick\nstatus alice");
        assertTrue(done.contains("completed eat") && done.contains("speed (79 ticks)") && done.contains("night_vision (139 ticks)"), done);
        assertFalse(game.run("role bob wathe:civilian\nseed 1\ntick 400\neat bob\ntick\nstatus bob").contains("speed"));
    }

    @Test
    void catGirlWearsCatEars() {
        players();
        // Cat girl puts cat ears in slot 39.
        assertTrue(game.run("modifier carol rilcaroles:cat_girl\nstatus carol").contains("39: 1 rilcaroles:cat_ears"));
    }
}
