// Stand-in for StatusEffect (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1291 {
}
