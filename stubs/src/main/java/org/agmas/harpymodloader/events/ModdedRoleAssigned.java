// Stand-in for ModdedRoleAssigned (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.events;

import dev.doctor4t.wathe.api.Role;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1657;

@FunctionalInterface
public interface ModdedRoleAssigned {
    Event<ModdedRoleAssigned> EVENT = new Event<>(listeners -> (player, role) -> listeners.forEach(l -> l.assignModdedRole(player, role)));

    void assignModdedRole(class_1657 player, Role role);
}
