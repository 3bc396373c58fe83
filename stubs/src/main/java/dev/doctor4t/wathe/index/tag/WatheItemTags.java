// Stand-in for WatheItemTags (Wathe), which no registry here serves.
package dev.doctor4t.wathe.index.tag;

import dev.doctor4t.wathe.index.WatheItems;
import net.minecraft.class_1792;
import net.minecraft.class_6862;

public class WatheItemTags {
    public static final class_6862<class_1792> GUNS = new class_6862<>(WatheItems.REVOLVER);
}
