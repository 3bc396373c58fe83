/*
 * Counts a player's Hamster presses and reports the one press that reaches PRESSES_TO_WIN. The
 * done flag latches the win, so later presses still count but return false. reset clears both
 * fields and syncs through the HAMSTER key.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * The Hamster's presses toward the 1200 that win the round.
 */
public class HamsterComponent implements AutoSyncedComponent {

    private static final int PRESSES_TO_WIN = 1200;

    private final class_1657 player;
    private int presses;
    private boolean done;

    public HamsterComponent(class_1657 player) {
        this.player = player;
    }

    /**
     * True only on the press that reaches the goal.
     */
    public boolean addPress() {
        presses++;
        // With presses at 1199, the next call makes 1200 and returns true; the call after makes
        // 1201, finds done already set, and returns false.
        boolean won = !done && presses >= PRESSES_TO_WIN;
        if (won) done = true;
        DalsalinRolesComponents.HAMSTER.sync(player);
        return won;
    }

    public boolean isDone() {
        return done;
    }

    public int getPresses() {
        return presses;
    }

    public void reset() {
        presses = 0;
        done = false;
        DalsalinRolesComponents.HAMSTER.sync(player);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        presses = tag.method_10550("presses");
        done = tag.method_10577("done");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10569("presses", presses);
        tag.method_10556("done", done);
    }
}
