/*
 * Holds one pending Usurper swap: start records the target and the delay, and serverTick counts
 * down and hands the target to UsurperAbility.resolve when the delay runs out. A non-null target
 * is what marks a swap as pending, and nothing here syncs.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.roles.UsurperAbility;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * The Usurper's delayed swap: when the delay runs out, the swap against the target resolves.
 */
public class UsurperPendingComponent implements Component, ServerTickingComponent {

    private final class_1657 player;
    private UUID target;
    private int ticks;

    public UsurperPendingComponent(class_1657 player) {
        this.player = player;
    }

    public void start(UUID target, int ticks) {
        this.target = target;
        this.ticks = ticks;
    }

    public boolean isPending() {
        return target != null;
    }

    public void reset() {
        target = null;
        ticks = 0;
    }

    @Override
    public void serverTick() {
        // With ticks at 3, the third tick brings the count to 0 and resolves; a delay of 0 or less
        // resolves on the next tick.
        if (target == null || --ticks > 0) return;
        UUID resolved = target;
        // State is cleared before resolve runs, so resolve sees no pending swap and may start a
        // new one without it being wiped.
        reset();
        UsurperAbility.resolve((class_3222) player, resolved);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        target = tag.method_25928("target") ? tag.method_25926("target") : null;
        ticks = tag.method_10550("ticks");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        if (target != null) tag.method_25927("target", target);
        tag.method_10569("ticks", ticks);
    }
}
