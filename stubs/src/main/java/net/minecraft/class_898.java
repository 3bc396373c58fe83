// Stand-in for EntityRenderDispatcher (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final class_989 heldItemRenderer = new class_989();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    /** A player: name tag, skin and held item; another entity: its registered renderer; then the glow. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_3954(class_1297 entity, double x, double y, double z, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (entity instanceof class_742 player) {
            vertexConsumers.hostRecord(String.format(Locale.ROOT, "player at %.2f %.2f %.2f", x, y, z));
            vertexConsumers.hostRecord("  name " + entity.method_5476().hostDescribe());
            vertexConsumers.hostRecord("  skin " + player.method_52814().comp_1626());
            heldItemRenderer.method_17162(matrices, vertexConsumers, light, player, 0, 0, tickDelta, 0, 0, 0);
        } else {
            vertexConsumers.hostRecord(String.format(Locale.ROOT, "entity %s at %.2f %.2f %.2f", class_7923.field_41177.method_10221(entity.hostType()), x, y, z));
            // Renderers are made here on the first use of a type, whereas the dispatcher builds
            // all of them when resources reload.
            class_897 renderer = renderers.computeIfAbsent(entity.hostType(), type -> {
                class_5617 factory = EntityRendererRegistry.hostFactory(type);
                return factory == null ? null : factory.create(new class_5617.class_5618());
            });
            if (renderer != null) renderer.hostRender(entity, vertexConsumers);
        }
        if (entity.method_5851()) vertexConsumers.hostRecord("  glowing");
    }
}
