package com.dalsalin.rilcaroles.component;

import net.minecraft.class_1657;

/**
 * Whether the Malingerer has already survived a death.
 */
public class MalingererComponent extends OneUseComponent {

    /**
     * The player is not kept. The only state is the used flag inherited from OneUseComponent.
     */
    public MalingererComponent(class_1657 player) {
    }
}
