// Stand-in for GameMode (Minecraft), which no registry here serves.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9216, field_9220, field_9219;

    @Override
    public String toString() {
        return switch (this) {
            case field_9215 -> "survival";
            case field_9216 -> "adventure";
            case field_9220 -> "creative";
            case field_9219 -> "spectator";
        };
    }
}
