// Stand-in for ModifierAssigned (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.events;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;
import org.agmas.harpymodloader.modifiers.Modifier;

@FunctionalInterface
public interface ModifierAssigned {
    Event<ModifierAssigned> EVENT = new Event<>(listeners -> (player, modifier) -> listeners.forEach(l -> l.assignModifier(player, modifier)));

    void assignModifier(class_1657 player, Modifier modifier);
}
