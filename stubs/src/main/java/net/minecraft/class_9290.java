// Stand-in for LoreComponent (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.List;

public final class class_9290 {
    final List<class_2561> lines;

    public class_9290(List<class_2561> lines) {
        this.lines = List.copyOf(lines);
    }

    @Override
    public String toString() {
        return lines.stream().map(class_2561::getString).toList().toString();
    }
}
