/*
 * Extends the timed effect with a map from player UUID to the item stack that player is shown
 * holding. activate copies the given map before starting the timer, so later changes to the
 * caller's map do not reach the effect. Saving keeps only each stack's item registry id, and
 * loading builds a new stack of that item, so only the item itself survives a save or sync.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.ladysnake.cca.api.v3.component.ComponentKey;

/**
 * While active, this player's client shows each player in fakeItems holding that fake item.
 */
public class MagicianEffectComponent extends TimedComponent {

    public Map<UUID, class_1799> fakeItems = new HashMap<>();

    public MagicianEffectComponent(class_1657 player) {
        super(player);
    }

    @Override
    protected ComponentKey<?> key() {
        return DalsalinRolesComponents.MAGICIAN_EFFECT;
    }

    public void activate(int ticks, Map<UUID, class_1799> fakeItems) {
        this.fakeItems = new HashMap<>(fakeItems);
        // The map is assigned before activate syncs, so the first sync already carries the new
        // items.
        activate(ticks);
    }

    public boolean isActive() {
        return running();
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        super.readFromNbt(tag, registryLookup);
        fakeItems = new HashMap<>();
        class_2487 items = tag.method_10562("fakeItems");
        for (String uuid : items.method_10541()) {
            // A split limit of 2 keeps any later colons inside the path part.
            String[] id = items.method_10558(uuid).split(":", 2);
            fakeItems.put(UUID.fromString(uuid), new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655(id[0], id[1]))));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        super.writeToNbt(tag, registryLookup);
        class_2487 items = new class_2487();
        fakeItems.forEach((uuid, stack) -> items.method_10582(uuid.toString(), class_7923.field_41178.method_10221(stack.method_7909()).toString()));
        tag.method_10566("fakeItems", items);
    }
}
