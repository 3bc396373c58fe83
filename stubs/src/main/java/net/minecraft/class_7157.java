// Stand-in for CommandRegistryAccess (Minecraft), which no registry here serves.
package net.minecraft;

public class class_7157 {
}
