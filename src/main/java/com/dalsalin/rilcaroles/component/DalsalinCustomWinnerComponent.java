/*
 * Stores a world-level custom winner as a text id plus a colour. An empty text id means there is
 * no custom winner, so setWinner with an empty id and 0 clears it. serverTick clears the winner as
 * soon as the game component reports a running round, so a winner set after a round ends lasts
 * only until the next round starts. Each change syncs through KEY to the world's clients.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRoles;

import dev.doctor4t.wathe.cca.GameWorldComponent;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * A winner of this mod's own that replaces the round-end texts; cleared once a new round runs.
 */
public class DalsalinCustomWinnerComponent implements AutoSyncedComponent, ServerTickingComponent {

    public static final ComponentKey<DalsalinCustomWinnerComponent> KEY =
            ComponentRegistry.getOrCreate(DalsalinRoles.id("custom_winner"), DalsalinCustomWinnerComponent.class);

    private final class_1937 world;
    private String winningTextId = "";
    private int color;

    public DalsalinCustomWinnerComponent(class_1937 world) {
        this.world = world;
    }

    public void setWinner(String textId, int color) {
        this.winningTextId = textId;
        this.color = color;
        KEY.sync(world);
    }

    public boolean hasCustomWinner() {
        return !winningTextId.isEmpty();
    }

    public String getWinningTextId() {
        return winningTextId;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void serverTick() {
        // hasCustomWinner is checked first, so the sync inside setWinner fires once when the
        // winner is cleared, not on every tick of a running round.
        if (hasCustomWinner() && GameWorldComponent.KEY.get(world).isRunning()) setWinner("", 0);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // A tag with no winningTextId reads back as the empty id, which means no custom winner.
        winningTextId = tag.method_10558("winningTextId");
        color = tag.method_10550("color");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10582("winningTextId", winningTextId);
        tag.method_10569("color", color);
    }
}
