// Stand-in for FoodComponent (Minecraft), which no registry here serves.
package net.minecraft;

public final class class_4174 {
    public class_4174(int nutrition) {
    }
}
