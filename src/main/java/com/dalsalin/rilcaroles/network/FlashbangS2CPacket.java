/*
 * Carries a single duration in ticks from server to client. The codec reads and writes that one
 * int field and rebuilds the packet through the record constructor.
 */
package com.dalsalin.rilcaroles.network;

import com.dalsalin.rilcaroles.DalsalinRoles;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record FlashbangS2CPacket(int durationTicks) implements class_8710 {

    public static final class_9154<FlashbangS2CPacket> ID = new class_9154<>(DalsalinRoles.id("flashbang_fx"));
    public static final class_9139<class_9129, FlashbangS2CPacket> CODEC =
            class_9139.method_56434(class_9135.field_48550, FlashbangS2CPacket::durationTicks, FlashbangS2CPacket::new);

    @Override
    public class_9154<? extends class_8710> method_56479() { return ID; }
}
