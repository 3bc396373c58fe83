// Stand-in for ParticleEffect (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_2394 {
}
