// Stand-in for ClientPlayNetworking (Fabric API), which no registry here serves.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** From the local player to the server, which handles it as that player's packet. */
    public static void send(class_8710 payload) {
        // Here the server handler runs at once on this thread after a codec round trip; Fabric API
        // sends over the connection, and throws when not in game.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        class_3222 player = client.hostServer().method_3760().method_14602(client.field_1724.method_5667());
        if (player != null) ServerPlayNetworking.hostReceive(player, PayloadTypeRegistry.hostToServer(payload));
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void hostReceive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler == null) return;
        handler.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return class_310.method_1551();
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
