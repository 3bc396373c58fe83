/*
 * Sends the client a list of player UUIDs plus a tick count. register() adds only the
 * server-to-client payload type, so no receiver is set up here.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GamblerGlowS2CPacket(List<UUID> targets, int ticks) implements class_8710 {

    public static final class_9154<GamblerGlowS2CPacket> ID = new class_9154<>(DalsalinRoles.id("gambler_glow"));

    public static final class_9139<class_9129, GamblerGlowS2CPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> {
                // The layout is the count as a VarInt, each UUID, then ticks as a VarInt. For two
                // targets and 60 ticks that is 2, UUID, UUID, 60, and the decoder must read in
                // exactly this order.
                buf.method_10804(packet.targets().size());
                for (UUID u : packet.targets()) buf.method_10797(u);
                buf.method_10804(packet.ticks());
            },
            buf -> {
                int n = buf.method_10816();
                List<UUID> list = new ArrayList<>(n);
                for (int i = 0; i < n; i++) list.add(buf.method_10790());
                return new GamblerGlowS2CPacket(list, buf.method_10816());
            }
    );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
