/*
 * Holds per-player ability cooldowns as a map from ability key to remaining ticks. setCooldown
 * stores the value after VitubirSupport scales it, and serverTick lowers each entry by one and
 * drops those at zero or below. A missing key reads as 0, so an expired cooldown and one never set
 * look the same. Every change is pushed to the client through the ABILITY key.
 */
package com.dalsalin.rilcaroles.component;

import com.dalsalin.rilcaroles.DalsalinRolesComponents;
import com.dalsalin.rilcaroles.modifiers.VitubirSupport;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_7225;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

/**
 * Ability cooldowns in ticks, by ability key, counted down on the server and synced for the HUD.
 */
public class AbilityComponent implements AutoSyncedComponent, ServerTickingComponent {

    private final class_1657 player;
    /**
     * After each tick, only positive values remain in the map.
     */
    private final Map<String, Integer> cooldowns = new HashMap<>();

    public AbilityComponent(class_1657 player) {
        this.player = player;
    }

    public boolean hasCooldown(String key) {
        return getCooldown(key) > 0;
    }

    public int getCooldown(String key) {
        return cooldowns.getOrDefault(key, 0);
    }

    /**
     * A Vitubir holder's cooldowns are shortened on the way in.
     */
    public void setCooldown(String key, int ticks) {
        cooldowns.put(key, VitubirSupport.scaleCooldown(player, ticks));
        DalsalinRolesComponents.ABILITY.sync(player);
    }

    public void reset() {
        cooldowns.clear();
        DalsalinRolesComponents.ABILITY.sync(player);
    }

    @Override
    public void serverTick() {
        if (cooldowns.isEmpty()) return;
        // The decrement comes before the prune: a cooldown set to 1 reads 1 until the next tick,
        // which drops it, so a value of 20 lasts 20 ticks.
        cooldowns.replaceAll((key, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
        // This syncs on every tick while any cooldown remains, so the client's countdown stays
        // current; an empty map skips both the work and the sync.
        DalsalinRolesComponents.ABILITY.sync(player);
    }

    @Override
    public void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        cooldowns.clear();
        for (String key : tag.method_10541()) cooldowns.put(key, tag.method_10550(key));
    }

    @Override
    public void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        cooldowns.forEach(tag::method_10569);
    }
}
