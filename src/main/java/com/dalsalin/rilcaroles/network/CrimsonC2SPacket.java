/*
 * Carries one target UUID from the client and passes it, with the sending player, to
 * CrimsonAbility.use on the server thread. The packet itself checks neither player.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.roles.CrimsonAbility;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CrimsonC2SPacket(UUID target) implements class_8710 {
    public static final class_9154<CrimsonC2SPacket> ID = new class_9154<>(DalsalinRoles.id("crimson"));
    /**
     * The UUID is the only field, so the encoder writes exactly one UUID and the decoder reads
     * exactly one. Adding a field means changing both lambdas in the same order.
     */
    public static final class_9139<class_9129, CrimsonC2SPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> buf.method_10797(packet.target()),
            buf -> new CrimsonC2SPacket(buf.method_10790())
    );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> CrimsonAbility.use(player, payload.target()));
        });
    }
}
