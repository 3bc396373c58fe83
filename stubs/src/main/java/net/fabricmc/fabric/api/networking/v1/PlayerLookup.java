// Stand-in for PlayerLookup (Fabric API), which no registry here serves.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    /** Every other player in the entity's world sees it. */
    public static Collection<class_3222> tracking(class_1297 entity) {
        // Fabric API returns only players tracking the entity, not everyone in its world.
        return entity.method_5682().hostWorld().method_18456().stream().filter(p -> p != entity).toList();
    }
}
