// Stand-in for TagKey (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** A tag with its members, as the data pack that defines it would fill it. */
public final class class_6862<T> {
    private final Set<T> values = new HashSet<>();

    @SafeVarargs
    public class_6862(T... values) {
        this.values.addAll(Set.of(values));
    }

    boolean hostContains(T value) {
        return values.contains(value);
    }
}
