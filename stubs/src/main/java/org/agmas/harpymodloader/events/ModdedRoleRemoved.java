// Stand-in for ModdedRoleRemoved (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.events;

import dev.doctor4t.wathe.api.Role;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

@FunctionalInterface
public interface ModdedRoleRemoved {
    Event<ModdedRoleRemoved> EVENT = new Event<>(listeners -> (player, role) -> listeners.forEach(l -> l.removeModdedRole(player, role)));

    void removeModdedRole(class_1657 player, Role role);
}
