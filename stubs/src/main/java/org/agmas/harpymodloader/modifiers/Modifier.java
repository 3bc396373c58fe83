// Stand-in for Modifier (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.modifiers;

import dev.doctor4t.wathe.api.Role;
import java.util.List;
import net.minecraft.class_2960;

public class Modifier {
    private final class_2960 identifier;

    /**
     * Keeps only the identifier and drops every other argument, unlike Harpymodloader's Modifier.
     */
    public Modifier(class_2960 identifier, int color, List<Role> cannotBeAppliedTo, List<Role> canOnlyBeAppliedTo, boolean killerOnly, boolean civilianOnly) {
        this.identifier = identifier;
    }

    public class_2960 identifier() {
        return identifier;
    }
}
