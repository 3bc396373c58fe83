// Stand-in for ClientPlayNetworkHandler (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    final Map<UUID, class_640> entries = new LinkedHashMap<>();

    public Collection<class_640> method_2880() {
        return entries.values();
    }

    public Collection<UUID> method_31363() {
        return entries.keySet();
    }

    public class_640 method_2871(UUID uuid) {
        return entries.get(uuid);
    }
}
