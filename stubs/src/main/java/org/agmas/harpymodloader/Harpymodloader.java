// Stand-in for Harpymodloader (Harpymodloader), which no registry here serves.
package org.agmas.harpymodloader;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public class Harpymodloader {
    /** How many players may hold a modifier at once, by modifier id; absent means no limit. */
    public static final Map<class_2960, Integer> MODIFIER_MAX = new HashMap<>();
}
