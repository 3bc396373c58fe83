// Stand-in for RegistryByteBuf (Minecraft), which no registry here serves.
package net.minecraft;

public class class_9129 extends class_2540 {
}
