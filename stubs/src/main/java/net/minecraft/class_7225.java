// Stand-in for RegistryWrapper (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
