/*
 * Tracks two flags for the Adaptor: whether its ability has been activated and whether a steal is
 * currently earned. onKilledSomeone grants a steal only after activate; kills before that earn
 * nothing, and a kill while a steal is already held changes nothing. Every setter syncs through
 * the ADAPTOR key, but reading from NBT does not.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * The Adaptor's state: once active, each kill earns the right to steal one role.
 */
public class AdaptorComponent implements AutoSyncedComponent {

    private final class_1657 player;
    private boolean active;
    private boolean canSteal;

    public AdaptorComponent(class_1657 player) {
        this.player = player;
    }

    public void activate() {
        active = true;
        DalsalinRolesComponents.ADAPTOR.sync(player);
    }

    public boolean isActive() {
        return active;
    }

    public boolean canSteal() {
        return canSteal;
    }

    public void setCanSteal(boolean canSteal) {
        this.canSteal = canSteal;
        DalsalinRolesComponents.ADAPTOR.sync(player);
    }

    public void onKilledSomeone() {
        if (active) setCanSteal(true);
    }

    public void reset() {
        // Clearing active before calling setCanSteal lets the single sync inside it carry both
        // cleared flags.
        active = false;
        setCanSteal(false);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        active = tag.method_10577("active");
        canSteal = tag.method_10577("canSteal");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("active", active);
        tag.method_10556("canSteal", canSteal);
    }
}
