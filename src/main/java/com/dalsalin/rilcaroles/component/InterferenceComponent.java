/*
 * Keeps the set of player UUIDs the Interference guessed correctly. Adding a UUID twice leaves the
 * set unchanged, so getCorrectCount counts distinct players. The component has no sync calls.
 */
package com.dalsalin.rilcaroles.component;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.Component;

/**
 * The players whose roles the Interference has guessed right.
 */
public class InterferenceComponent implements Component {

    private final Set<UUID> correct = new LinkedHashSet<>();

    public InterferenceComponent(class_1657 player) {
    }

    public boolean alreadyGuessed(UUID target) {
        return correct.contains(target);
    }

    public void addCorrect(UUID target) {
        correct.add(target);
    }

    public int getCorrectCount() {
        return correct.size();
    }

    public void reset() {
        correct.clear();
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        correct.clear();
        for (String uuid : tag.method_10541()) correct.add(UUID.fromString(uuid));
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        // Each UUID is saved as a key with a true value; reading uses only the keys.
        correct.forEach(uuid -> tag.method_10556(uuid.toString(), true));
    }
}
