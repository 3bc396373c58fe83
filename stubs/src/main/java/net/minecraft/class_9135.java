// Stand-in for PacketCodecs (Minecraft), which no registry here serves.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_2540, Integer> field_48550 =
            class_9139.method_56438((value, buf) -> buf.method_10804(value), class_2540::method_10816);
}
