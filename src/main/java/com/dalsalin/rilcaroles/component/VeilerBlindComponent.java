package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;

import org.ladysnake.cca.api.v3.component.ComponentKey;

/**
 * The Veiler's target: while blind, its client draws no other player.
 */
public class VeilerBlindComponent extends TimedComponent {

    /**
     * The timer sits on the blinded player, whose client hides the others while it runs.
     */
    public VeilerBlindComponent(class_1657 player) {
        super(player);
    }

    @Override
    protected ComponentKey<?> key() {
        return DalsalinRolesComponents.VEILER_BLIND;
    }

    public boolean isBlind() {
        return running();
    }
}
