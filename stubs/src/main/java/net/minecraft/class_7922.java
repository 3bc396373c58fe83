// Stand-in for DefaultedRegistry (Minecraft), which no registry here serves.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
}
