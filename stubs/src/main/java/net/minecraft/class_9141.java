// Stand-in for PacketDecoder (Minecraft), which no registry here serves.
package net.minecraft;

@FunctionalInterface
public interface class_9141<B, V> {
    V decode(B buf);
}
