// Stand-in for ServerWorld (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p) players.add(p);
        return players;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf(java.util.Locale.ROOT, "[particles] %d %s at %.2f %.2f %.2f%n", count, particle, x, y, z);
        // Returns count; Minecraft returns how many players the packet reached.
        return count;
    }

    /** One tick of every entity, in a copy so that entities may leave while it runs. */
    public void hostTickEntities() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.hostRemoved()) hostRemove(e);
            else e.hostTick();
        }
        entities.removeIf(class_1297::hostRemoved);
    }
}
