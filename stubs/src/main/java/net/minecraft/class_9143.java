// Stand-in for ValueFirstEncoder (Minecraft), which no registry here serves.
package net.minecraft;

@FunctionalInterface
public interface class_9143<B, V> {
    void encode(V value, B buf);
}
