/*
 * Counts the Metallica player's kills as iron and compares them with a need derived from the
 * player count. Each kill and each reset syncs through METALLICA_IRON.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * Iron from Metallica's kills; the ability needs a third of the players' worth, at least one.
 */
public class MetallicaIronComponent implements AutoSyncedComponent {

    private final class_1657 player;
    private int kills;

    public MetallicaIronComponent(class_1657 player) {
        this.player = player;
    }

    public void addKill() {
        kills++;
        DalsalinRolesComponents.METALLICA_IRON.sync(player);
    }

    public int getKills() {
        return kills;
    }

    public int getNeeded(int players) {
        // Integer division rounds down: 4 players need 1, 9 need 3, and 2 give 0, which is raised
        // to the minimum of 1.
        return Math.max(1, players / 3);
    }

    public boolean hasEnoughIron(int players) {
        return kills >= getNeeded(players);
    }

    public void reset() {
        kills = 0;
        DalsalinRolesComponents.METALLICA_IRON.sync(player);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        kills = tag.method_10550("kills");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10569("kills", kills);
    }
}
