// Stand-in for PlayerScreenHandler (Minecraft), which no registry here serves.
package net.minecraft;

public class class_1723 extends class_1703 {
}
