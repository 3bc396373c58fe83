// Stand-in for RegistryEntry (Minecraft), which no registry here serves.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    class_2960 hostId();

    /** A registered entry: its id and value. */
    final class class_6883<T> implements class_6880<T> {
        private final class_2960 id;
        private final T value;

        public class_6883(class_2960 id, T value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public class_2960 hostId() {
            return id;
        }
    }
}
