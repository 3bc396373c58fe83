package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;

/**
 * The Fat Pig's obesity: it brings one shield against death, and once the shield is used the pig
 * cannot become obese again until reset.
 */
public class FatPigComponent implements AutoSyncedComponent {

    private final class_1657 player;
    private boolean obese;
    /**
     * lost is set only by consumeShield and cleared only by reset, so a spent shield blocks new
     * obesity until then.
     */
    private boolean lost;

    public FatPigComponent(class_1657 player) {
        this.player = player;
    }

    public boolean isObese() {
        return obese;
    }

    /**
     * setObese does not look at lost, so canGetObesityAgain is the only check against a second
     * shield.
     */
    public void setObese(boolean obese) {
        this.obese = obese;
        DalsalinRolesComponents.FAT_PIG.sync(player);
    }

    /** The shield lasts exactly as long as the obesity. */
    public boolean hasShield() {
        return obese;
    }

    public void consumeShield() {
        // Clearing obese also removes the shield, because hasShield reads the same field.
        obese = false;
        lost = true;
        DalsalinRolesComponents.FAT_PIG.sync(player);
    }

    public boolean canGetObesityAgain() {
        return !lost;
    }

    public void reset() {
        obese = false;
        lost = false;
        DalsalinRolesComponents.FAT_PIG.sync(player);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        obese = tag.method_10577("obese");
        lost = tag.method_10577("lost");
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        tag.method_10556("obese", obese);
        tag.method_10556("lost", lost);
    }
}
