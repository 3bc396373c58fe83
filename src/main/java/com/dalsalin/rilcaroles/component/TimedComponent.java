package com.dalsalin.rilcaroles.component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * An effect on a player that lasts a number of ticks, counted down on the server and synced to the
 * client when it starts and when it runs out.
 */
abstract class TimedComponent implements AutoSyncedComponent, ServerTickingComponent {

    protected final class_1657 player;
    /**
     * 0 or below means the effect is not running.
     */
    protected int ticks;

    TimedComponent(class_1657 player) {
        this.player = player;
    }

    protected abstract ComponentKey<?> key();

    public void activate(int ticks) {
        this.ticks = ticks;
        // Synced once on start. There is no per-tick sync of the remaining time.
        key().sync(player);
    }

    protected boolean running() {
        return ticks > 0;
    }

    @Override
    public void serverTick() {
        // Counts down only above 0 and syncs once on reaching 0. activate(400) therefore runs 400
        // ticks with one sync at the start and one at the end.
        if (ticks > 0 && --ticks == 0) key().sync(player);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        ticks = tag.method_10550("ticks");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10569("ticks", ticks);
    }
}
