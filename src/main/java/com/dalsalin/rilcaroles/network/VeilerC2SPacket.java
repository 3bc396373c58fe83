/*
 * Carries one target UUID from the client for the veiler ability. The server forwards it, together
 * with the sender, to VeilerAbility.use on the server thread. This packet does no lookup, cost or
 * cooldown handling.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.roles.VeilerAbility;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record VeilerC2SPacket(UUID target) implements class_8710 {

    public static final class_8710.class_9154<VeilerC2SPacket> ID = new class_8710.class_9154<>(DalsalinRoles.id("veiler"));

    /**
     * Uses the write and read methods below, which must agree on a single UUID.
     */
    public static final class_9139<class_9129, VeilerC2SPacket> CODEC =
            class_9139.method_56438(VeilerC2SPacket::write, VeilerC2SPacket::read);

    public void write(class_9129 buf) {
        buf.method_10797(target);
    }

    public static VeilerC2SPacket read(class_9129 buf) {
        return new VeilerC2SPacket(buf.method_10790());
    }

    /**
     * The payload type must be registered with its codec before the receiver, or payloads under ID
     * cannot be decoded.
     */
    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, ctx) -> {
            class_3222 player = ctx.player();
            // The sender is captured on the network thread, but the ability runs on the server
            // thread.
            ctx.server().execute(() -> {
                VeilerAbility.use(player, payload.target());
            });
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
