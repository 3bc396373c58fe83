/*
 * Holds a silenced flag per player, set by setSilenced, cleared by reset, and saved under
 * silenced. The component neither ticks nor syncs, so nothing here pushes the flag to clients.
 */
package com.dalsalin.rilcaroles.component;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;

/**
 * A silenced player cannot chat.
 */
public class SilencedComponent implements Component {

    private boolean silenced;

    public SilencedComponent(class_1657 player) {
    }

    public boolean isSilenced() {
        return silenced;
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public void reset() {
        silenced = false;
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        silenced = tag.method_10577("silenced");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("silenced", silenced);
    }
}
