// Stand-in for RenderTickCounter (Minecraft), which no registry here serves.
package net.minecraft;

public class class_9779 {
}
