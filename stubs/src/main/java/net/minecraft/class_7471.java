// Stand-in for SignedMessage (Minecraft), which no registry here serves.
package net.minecraft;

public class class_7471 {
    final String content;

    public class_7471(String content) {
        this.content = content;
    }
}
