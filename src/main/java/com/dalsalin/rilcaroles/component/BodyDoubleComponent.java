package com.dalsalin.rilcaroles.component;

import net.minecraft.class_1657;

/**
 * Whether the Body Double has already swapped out of a death.
 */
public class BodyDoubleComponent extends OneUseComponent {

    /**
     * The player is not kept. The only state is the used flag inherited from OneUseComponent.
     */
    public BodyDoubleComponent(class_1657 player) {
    }
}
