// Stand-in for ClientPlayerInteractionManager (Minecraft), which no registry here serves.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_636 {
    /** Sends the right-click to the server, which answers with what the click did. */
    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        MinecraftServer server = class_310.method_1551().hostServer();
        class_3222 self = server.method_3760().method_14602(player.method_5667());
        class_1297 target = server.hostWorld().hostByUuid(entity.method_5667());
        return self == null || target == null ? class_1269.field_5811 : self.field_13987.hostOnInteractEntity(target, hand);
    }
}
