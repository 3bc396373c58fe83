/*
 * Carries two player UUIDs from the client for the showman ability. The server passes the sender
 * and both UUIDs to ShowmanAbility.use on the server thread. No lookup or checks happen here, so
 * any validation belongs to ShowmanAbility.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;
import com.dalsalin.rilcaroles.roles.ShowmanAbility;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ShowmanC2SPacket(UUID first, UUID second) implements class_8710 {

    public static final class_8710.class_9154<ShowmanC2SPacket> ID = new class_8710.class_9154<>(DalsalinRoles.id("showman"));
    /**
     * write and read must handle first and second in the same order, or the two UUIDs arrive
     * swapped.
     */
    public static final class_9139<class_9129, ShowmanC2SPacket> CODEC = class_9139.method_56438(ShowmanC2SPacket::write, ShowmanC2SPacket::read);

    public void write(class_9129 buf) {
        buf.method_10797(first);
        buf.method_10797(second);
    }

    public static ShowmanC2SPacket read(class_9129 buf) {
        // Java evaluates arguments left to right, so the first UUID read becomes first.
        return new ShowmanC2SPacket(buf.method_10790(), buf.method_10790());
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(ID, (payload, ctx) -> {
            class_3222 player = ctx.player();
            // Runs on the server thread; the raw UUIDs are passed unresolved.
            ctx.server().execute(() -> ShowmanAbility.use(player, payload.first(), payload.second()));
        });
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
