// Stand-in for ResetPlayerEvent (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.events;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

@FunctionalInterface
public interface ResetPlayerEvent {
    Event<ResetPlayerEvent> EVENT = new Event<>(listeners -> player -> listeners.forEach(l -> l.resetPlayer(player)));

    void resetPlayer(class_1657 player);
}
