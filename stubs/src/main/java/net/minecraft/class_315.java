// Stand-in for GameOptions (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final class_304 hostInventoryKey = new class_304("key.inventory", class_3675.class_307.field_1668, 69, "key.categories.inventory");
    public final class_304 hostSprintKey = new class_304("key.sprint", class_3675.class_307.field_1668, 341, "key.categories.movement");
    /**
     * Sprint is not listed, so key presses never reach it.
     */
    public final List<class_304> hostKeys = new ArrayList<>(List.of(field_1904, hostInventoryKey));
}
