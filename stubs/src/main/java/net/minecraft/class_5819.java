// Stand-in for Random (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Each instance is kept so that the console's "seed" can reseed every random of the game. */
public class class_5819 {
    private static final List<class_5819> ALL = new ArrayList<>();
    private final java.util.Random random = new java.util.Random();

    public class_5819() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public static void hostReseedAll(long seed) {
        synchronized (ALL) {
            for (class_5819 r : ALL) r.random.setSeed(seed);
        }
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }
}
