/*
 * Sends a client's chosen target UUID to the server, where IncelHandler.pair runs with the sending
 * player on the server thread rather than the network thread.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.modifiers.IncelHandler;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record IncelC2SPacket(UUID target) implements class_8710 {

    public static final class_9154<IncelC2SPacket> ID = new class_9154<>(DalsalinRoles.id("incel_pair"));
    /**
     * The encoder and decoder handle just the target UUID.
     */
    public static final class_9139<class_9129, IncelC2SPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> buf.method_10797(packet.target()),
            buf -> new IncelC2SPacket(buf.method_10790())
    );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            // The sender is read from the context before scheduling. The pairing rules and any
            // reply are left to IncelHandler.pair.
            context.server().execute(() -> IncelHandler.pair(player, payload.target()));
        });
    }
}
