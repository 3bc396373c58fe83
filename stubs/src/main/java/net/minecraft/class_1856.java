// Stand-in for Ingredient (Minecraft), which no registry here serves.
package net.minecraft;

public final class class_1856 {
    public static final class_1856 field_9017 = new class_1856();
}
