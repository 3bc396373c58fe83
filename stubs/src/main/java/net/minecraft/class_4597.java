// Stand-in for VertexConsumerProvider, which here records what the world draws (Minecraft), which no registry here serves.
package net.minecraft;

@FunctionalInterface
public interface class_4597 {
    void hostRecord(String line);
}
