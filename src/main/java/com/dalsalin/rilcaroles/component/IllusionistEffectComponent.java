package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;

import org.ladysnake.cca.api.v3.component.ComponentKey;

/**
 * While active, this player's client shows the other players with scrambled names and fake skins.
 */
public class IllusionistEffectComponent extends TimedComponent {

    /**
     * The timer sits on each viewer who sees the scrambling, not on the player who used the
     * ability.
     */
    public IllusionistEffectComponent(class_1657 player) {
        super(player);
    }

    @Override
    protected ComponentKey<?> key() {
        return DalsalinRolesComponents.ILLUSIONIST_EFFECT;
    }

    public boolean isActive() {
        return running();
    }
}
