/*
 * Sends the client an active flag and a remaining tick count. register() adds only the
 * server-to-client payload type.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record IncelStatusS2CPacket(boolean active, int ticksLeft) implements class_8710 {

    public static final class_9154<IncelStatusS2CPacket> ID = new class_9154<>(DalsalinRoles.id("incel_status"));
    /**
     * On the wire the boolean comes first, then ticksLeft as a VarInt. The constructor arguments
     * in the decoder are evaluated left to right, so they read in the same order.
     */
    public static final class_9139<class_9129, IncelStatusS2CPacket> CODEC = class_9139.method_56438(
            (packet, buf) -> { buf.method_52964(packet.active()); buf.method_10804(packet.ticksLeft()); },
            buf -> new IncelStatusS2CPacket(buf.readBoolean(), buf.method_10816())
    );

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(ID, CODEC);
    }
}
