// Stand-in for the shop's buy payload (Wathe), which no registry here serves.
package dev.doctor4t.wathe.util;

import dev.doctor4t.wathe.cca.PlayerShopComponent;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** A click on shop entry index; the server tries the purchase. */
public record StoreBuyPayload(int index) implements class_8710 {
    public static final class_9154<StoreBuyPayload> ID = new class_9154<>(class_2960.method_60655("wathe", "store_buy"));
    public static final class_9139<class_9129, StoreBuyPayload> CODEC = class_9139.method_56434(class_9135.field_48550, StoreBuyPayload::index, StoreBuyPayload::new);

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void hostReceive(StoreBuyPayload payload, net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.Context context) {
        PlayerShopComponent.KEY.get(context.player()).tryBuy(payload.index());
    }
}
