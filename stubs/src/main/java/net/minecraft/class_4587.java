// Stand-in for MatrixStack (Minecraft), which no registry here serves.
package net.minecraft;

public class class_4587 {
}
