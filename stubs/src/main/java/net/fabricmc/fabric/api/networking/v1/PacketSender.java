// Stand-in for PacketSender (Fabric API), which no registry here serves.
package net.fabricmc.fabric.api.networking.v1;

/**
 * No methods here; Fabric API's PacketSender can send packets and disconnect.
 */
public interface PacketSender {
}
