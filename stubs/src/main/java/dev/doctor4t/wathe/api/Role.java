// Stand-in for Role (Wathe), which no registry here serves.
package dev.doctor4t.wathe.api;

import net.minecraft.class_2960;

public class Role {
    private final class_2960 identifier;
    private final int color;
    private final boolean isInnocent;
    private final boolean canUseKillerFeatures;

    /**
     * moodType, maxSprintTime and canSeeTime are dropped in this stub, unlike Wathe's Role, which
     * keeps them.
     */
    public Role(class_2960 identifier, int color, boolean isInnocent, boolean canUseKillerFeatures, MoodType moodType, int maxSprintTime, boolean canSeeTime) {
        this.identifier = identifier;
        this.color = color;
        this.isInnocent = isInnocent;
        this.canUseKillerFeatures = canUseKillerFeatures;
    }

    public class_2960 identifier() {
        return identifier;
    }

    public int color() {
        return color;
    }

    public boolean isInnocent() {
        return isInnocent;
    }

    public boolean canUseKillerFeatures() {
        return canUseKillerFeatures;
    }

    public enum MoodType {
        REAL, FAKE
    }
}
