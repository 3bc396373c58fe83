/*
 * Base for death saves that work once: a used flag set by markUsed, cleared by reset, and saved
 * under used. Nothing here syncs, so changes are not pushed to clients through this class.
 */
package com.dalsalin.rilcaroles.component;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;

/**
 * A save from death that a player can use once, until reset.
 */
abstract class OneUseComponent implements Component {

    private boolean used;

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public void reset() {
        used = false;
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        used = tag.method_10577("used");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("used", used);
    }
}
