// Stand-in for ComponentType (Minecraft), which no registry here serves.
package net.minecraft;

public final class class_9331<T> {
}
