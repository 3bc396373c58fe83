/*
 * A timed Hermit effect: while ticks remain, each server tick calls HermitAbility.tickPush for a
 * server-side player before the inherited countdown runs.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.roles.HermitAbility;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.ladysnake.cca.api.v3.component.ComponentKey;

/**
 * The Hermit's push: while active, each server tick pushes nearby players away.
 */
public class HermitPushComponent extends TimedComponent {

    public HermitPushComponent(class_1657 player) {
        super(player);
    }

    @Override
    protected ComponentKey<?> key() {
        return DalsalinRolesComponents.HERMIT_PUSH;
    }

    public boolean isActive() {
        return running();
    }

    public void reset() {
        // Zero ticks stops the push at once and syncs the stopped state.
        activate(0);
    }

    @Override
    public void serverTick() {
        if (isActive() && player instanceof class_3222 hermit) HermitAbility.tickPush(hermit);
        // The push runs before the countdown, so activate with n gives n pushes, the last one on
        // the tick that brings the count to 0.
        super.serverTick();
    }
}
