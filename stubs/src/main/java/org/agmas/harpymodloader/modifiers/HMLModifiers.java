// Stand-in for HMLModifiers (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader.modifiers;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public class HMLModifiers {
    public static final List<Modifier> MODIFIERS = new ArrayList<>();

    public static Modifier registerModifier(Modifier modifier) {
        MODIFIERS.add(modifier);
        return modifier;
    }

    public static Modifier hostById(class_2960 id) {
        for (Modifier m : MODIFIERS) if (m.identifier().equals(id)) return m;
        return null;
    }
}
