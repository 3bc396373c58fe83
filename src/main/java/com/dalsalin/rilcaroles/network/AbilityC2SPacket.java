/*
 * Receives an empty client request to use the sender's role ability and calls
 * AbilityHandler.tryUseAbility on the server thread. register() must run before any client sends
 * the payload, because it sets up both the payload type and its receiver.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.roles.AbilityHandler;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The record has no fields, so the type ID alone carries the request and the codec needs no data.
 */
public record AbilityC2SPacket() implements class_8710 {

    public static final class_8710.class_9154<AbilityC2SPacket> ID = new class_8710.class_9154<>(DalsalinRoles.id("ability"));
    public static final class_9139<class_9129, AbilityC2SPacket> CODEC =
            class_9139.method_56431(new AbilityC2SPacket());

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> AbilityHandler.tryUseAbility(player));
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
