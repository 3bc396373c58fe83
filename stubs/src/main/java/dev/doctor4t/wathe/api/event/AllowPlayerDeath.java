// Stand-in for AllowPlayerDeath (Wathe), which no registry here serves.
package dev.doctor4t.wathe.api.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

/** Any listener that answers false keeps the player alive; later listeners are then not asked. */
@FunctionalInterface
public interface AllowPlayerDeath {
    Event<AllowPlayerDeath> EVENT = new Event<>(listeners -> (victim, killer, reason) -> {
        for (AllowPlayerDeath l : listeners) if (!l.allowDeath(victim, killer, reason)) return false;
        return true;
    });

    boolean allowDeath(class_1657 victim, class_1657 killer, class_2960 deathReason);
}
