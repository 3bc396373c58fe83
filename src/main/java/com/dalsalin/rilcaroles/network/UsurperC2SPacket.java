/*
 * Carries one target UUID from the client for the usurper ability. The receiver hands the sending
 * player and the UUID to UsurperAbility.use on the server thread. Resolving the UUID and any
 * checks are left to that method.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.roles.UsurperAbility;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UsurperC2SPacket(UUID target) implements class_8710 {
    public static final class_8710.class_9154<UsurperC2SPacket> ID = new class_8710.class_9154<>(DalsalinRoles.id("usurper"));
    /**
     * The codec writes and reads only the target UUID; both sides must stay in step.
     */
    public static final class_9139<class_9129, UsurperC2SPacket> CODEC = class_9139.method_56438(
            (p, buf) -> buf.method_10797(p.target()),
            buf -> new UsurperC2SPacket(buf.method_10790())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, context) -> {
            class_3222 player = context.player();
            // Deferred to the server thread so the ability runs alongside other game logic.
            context.server().execute(() -> UsurperAbility.use(player, payload.target()));
        });
    }
}
